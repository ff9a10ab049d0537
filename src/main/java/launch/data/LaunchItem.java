package launch.data;

/**
 * 每一个发起页对象
 */
public class LaunchItem {
    /**
     * 活动ID
     */
    public int dataId;

    /**
     * 执行动作
     */
    public int action;

    /**
     * 动作内容
     */
    public String actionContent;

    /**
     * 图片链接
     */
    public String imageUrl;

    /**
     * 显示时长（秒）
     */
    public int showTime;

    /**
     * 弹框级别
     */
    public int guideType;

    /**
     * 开始时间
     */
    public long beginTime;

    /**
     * 结束时间
     */
    public long endTime;

    /**
     * 当天开始时间
     */
    public long hourBeginTime;

    /**
     * 当天结束时间
     */
    public long hourEndTime;
}
