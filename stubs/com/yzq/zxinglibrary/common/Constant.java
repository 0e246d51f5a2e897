// Stand-in for the zxinglibrary scanner's constants (not served).
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    public static final String CODED_CONTENT = "codedContent";
}
