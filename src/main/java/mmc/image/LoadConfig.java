/*
 * Holds rounded-corner and center-crop flags plus an optional radius. Its static factories build
 * it, and GlideImageLoader consumes it once, in loadFileImage or loadUrlImage.
 */
package mmc.image;

import java.io.Serializable;

public class LoadConfig implements Serializable{
    public boolean isLoadToCorner;
    public boolean isCenterCrop;

    /**
     * 0 means the loader keeps its default 8 dp radius. A non-zero value is used by the loader
     * directly as the pixel radius.
     */
    public int cornerRadius;

    public int getCornerRadius(){
        return cornerRadius;
    }

    public boolean isFitCenterCrop() {
        return isCenterCrop;
    }

    public boolean isLoadToCorner() {
        return isLoadToCorner;
    }

    /**
     * 获取到四角
     */
    public static LoadConfig getCornerConfig() {
        LoadConfig config = new LoadConfig();
        config.isLoadToCorner = true;
        return config;
    }

    /**
     * 获取到四角
     */
    public static LoadConfig getCornerConfig(int radius) {
        LoadConfig config = new LoadConfig();
        config.isLoadToCorner = true;
        config.setCornerRadius(radius);
        return config;
    }

    /**
     * Center-crop is honoured only by loadUrlImage; loadFileImage reads just the corner flag and
     * radius.
     */
    public static LoadConfig getCornerCenterCropConfig(int radius) {
        LoadConfig config = new LoadConfig();
        config.isLoadToCorner = true;
        config.isCenterCrop = true;
        config.setCornerRadius(radius);
        return config;
    }

    public static LoadConfig getCornerCenterCropConfig() {
        LoadConfig config = new LoadConfig();
        config.isLoadToCorner = true;
        config.isCenterCrop = true;
        return config;
    }

    private LoadConfig setCornerRadius(int radius) {
        this.cornerRadius = radius;
        return this;
    }

    private LoadConfig setLoadToCorner(boolean loadCorner) {
        this.isLoadToCorner = loadCorner;
        return this;
    }

}
