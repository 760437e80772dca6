/*
 * Subclassing TypeToken keeps List<Cate2Entity> at runtime; Cate2EntityDao.getEntityType returns
 * it for Gson.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.Cate2Entity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class Cate2TypeToken extends TypeToken<List<Cate2Entity>> {

    final Cate2EntityDao dao;

    Cate2TypeToken(Cate2EntityDao rowMapper) {
        dao = rowMapper;
    }
}
