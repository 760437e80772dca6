/*
 * Labels which kind of entity an EntityDao handles, through getCategory.
 */
package com.cylezo.android.htptest.dao;

public enum Category {
    Cate1, Cate2, Line, Object
}
