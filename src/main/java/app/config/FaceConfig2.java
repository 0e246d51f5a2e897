/*
 * Holds the license file name and license ID as mutable static strings.
 */
package app.config;

public class FaceConfig2 {
    /**
     * License授权文件名称
     */
    public static String licenseFile = "idl-license.face-android";
    /**
     * License ID
     */
    public static String appId = "YOUR_LICENSE_ID";
}
