// Stand-in for the maker's channel-statistics SDK (com.channel.stats). Plain stand-in: there is no stats server
// to report to; it keeps the last channel and app id it was given.
package com.channel.stats;

public class ChannelTracker {

    private static final ChannelTracker INSTANCE = new ChannelTracker();

    private String channel;
    private String appId;

    public static ChannelTracker getInstance() {
        return INSTANCE;
    }

    public void syncChannel(String channel, String appId) {
        this.channel = channel;
        this.appId = appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }
}
