// Stand-in for the jzxiang picker's column sets (not served).
package com.jzxiang.pickerview.data;

public enum Type {ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR}
