/*
 * Mutable holder for one protocol link's name, url, page title, display text, prefix, suffix and
 * an extra string; protocolVersion starts as "2".
 */
package app.auth.privacy;

public class ProtocolInfo {

    public String protocolVersion = "2";

    /**
     * 协议名
     */
    public String protocolName;

    /**
     * 协议跳转链接
     */
    public String protocolUrl;

    /**
     * 协议跳转链接标题
     */
    public String protocolTitle;

    /**
     * 展示文字
     */
    public String protocolText;

    /**
     * 协议前缀
     */
    public String protocolPrefix;

    /**
     * 协议后缀
     */
    public String protocolSuffix;

    public String protocolExtra;
}
