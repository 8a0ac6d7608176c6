/*
 * Holds one channel's name, stream URL and logo URL; objects of it are written to the database and
 * read back by the list adapters, which build them through the empty constructor.
 */
package com.teldalio.ustvnow360;

public class DataModelClass {

    private String channelName, channelURL, channelLogo;

    public DataModelClass() {
    }

    public DataModelClass(String channelName, String channelURL, String channelLogo) {
        this.channelName = channelName;
        this.channelURL = channelURL;
        this.channelLogo = channelLogo;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelURL() {
        return channelURL;
    }

    public String getchannelLogo() {
        return channelLogo;
    }
}
