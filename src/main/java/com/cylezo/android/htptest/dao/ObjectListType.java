/*
 * Gson type token for a List of ObjectEntity; ObjectRowMapper.getEntityType builds one, passing
 * itself as owner, so sync replies can be parsed into objects.
 */
package com.cylezo.android.htptest.dao;

import com.cylezo.android.htptest.entity.ObjectEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListType extends TypeToken<List<ObjectEntity>>
{
    final ObjectRowMapper owner;
    
    ObjectListType(final ObjectRowMapper owner)
    {
        this.owner = owner;
    }
}
