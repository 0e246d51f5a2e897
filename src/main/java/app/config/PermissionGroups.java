package app.config;

import android.Manifest;

/**
 * 权限组：权限列表
 */
public class PermissionGroups {
    /**
     * 定位+存储+相机权限组
     */
    public static final String[] facePermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * 存储权限组
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * 语音权限组
     */
    public static final String[] audioPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    /**
     * 照相权限组
     */
    public static final String[] cameraPermissions =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
    /**
     * 存储+地点权限组
     */
    public static final String[] storageLocationPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

}
