package launch.data;

import com.mmc.core.share.constant.MMCShareConstant;

/**
 * 分享平台实体类
 */
public class SharePlatformItem {

    //平台文本
    public String text;

    //平台图片
    public int iconRes;

    //平台类型
    public MMCShareConstant.PlatformType platformType;
}
