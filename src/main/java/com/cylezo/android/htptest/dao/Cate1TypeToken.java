/*
 * Subclassing TypeToken keeps List<Cate1Entity> at runtime; Cate1EntityDao.getEntityType returns
 * it for Gson.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.Cate1Entity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class Cate1TypeToken extends TypeToken<List<Cate1Entity>> {

    final Cate1EntityDao dao;

    Cate1TypeToken(Cate1EntityDao rowMapper) {
        dao = rowMapper;
    }
}
