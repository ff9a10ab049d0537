package launch.data;

import com.mmc.core.share.constant.MMCShareConstant;

/**
 * 分享类型
 */
public class ShareOption {
    //图片
    public int iconRes;
    //平台类型
    public MMCShareConstant.PlatformType platformType;
    //是否选中
    public boolean selected;
    //是否展示
    public boolean visible = true;
}
