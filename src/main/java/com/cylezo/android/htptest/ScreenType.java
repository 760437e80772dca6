/*
 * Screen kinds; SelectPersonDialog uses PersonDialog's ordinal to index the owner's selected-index
 * lists.
 */
package com.cylezo.android.htptest;

public enum ScreenType {
    HouseTree,
    Person,
    PersonDialog
}
