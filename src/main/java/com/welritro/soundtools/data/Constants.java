/*
 * Holds fixed strings: a JSON array describing five home-screen entries, JSON objects with the
 * privacy-prompt texts in two languages, a default share message, and ad unit ids. Consumers read
 * these by name, and nothing here is computed at run time.
 */
package com.welritro.soundtools.data;

/**
 * 存放一些常量
 */
public class Constants {

    /**
     * JSON array of five entries whose id and position both run 0 to 4. The first three are open
     * and carry a title, a hex colour and needVisible. The last two are closed and hold only
     * isOpen, id and position, so readers must tolerate missing keys.
     */
    public static final String HOME_TABLE_INFO = "[" +
            "{\"isOpen\":true,\"id\":\"0\",\"position\":0,\"title\":\"排水\",\"useWebColor\":\"#0088FC\",\"needVisible\":true}," +
            "{\"isOpen\":true,\"id\":\"1\",\"position\":1,\"useWebColor\":\"#26CDB9\",\"title\":\"除尘\",\"needVisible\":true}," +
            "{\"isOpen\":true,\"id\":\"2\",\"position\":2,\"useWebColor\":\"#F9704E\",\"title\":\"煲耳机\",\"needVisible\":true}," +
            "{\"isOpen\":false,\"id\":\"3\",\"position\":3}," +
            "{\"isOpen\":false,\"id\":\"4\",\"position\":4}" +
            "]";

    /**
     * content, permission and disagree each hold one %s, so all three need the same value filled
     * in. The \\\" in source becomes \" in the JSON and a plain quote in the decoded HTML, and
     * <br/> splits the numbered permission items.
     */
    public static final String POLICY_CONTENT = "{" +
            "\"content\":\"亲，感谢您对我们一直以来的信任！ 我们依据最新的监管要求更新了<span style=\\\"color: #6FB9FF\\\">《%s用户协议与隐私政策》（点击可了解更新后的详细内容）</span>，并向您说明如下：\"," +
            "\"permission\":\"1.为您提供%s相关基本功能，我们会向您申请一些权限，收集、使用必要的信息，您有权拒绝或取消授权<br/>2.基于您的授权，我们可能会获取您的位置（帮助提供精准资讯等内容）、设备号（校验信息及保障您的账号安全）、存储（存储软件内的图片降低流量的消耗）<br/>3.我们会采取先进的安全措施保护您的信息安全，未经您同意，我们不会从第三方处获取、共享或向其提供您的信息。\"," +
            "\"disagree\":\"您需要同意本隐私权限政策才能继续使用%s，若您不同意本隐私协议政策，很遗憾我们将无法为您提供服务。\"," +
            "\"url\":\"\"" +
            "}";

    /**
     * Same keys as the Chinese text, but only disagree carries a %s, so content and permission
     * take no inserted value.
     */
    public static final String POLICY_CONTENT_EN = "{" +
            "\"content\":\"Thank you for your continued trust in us! We have updated the<span style=\\\"color: #6FB9FF\\\"> Sonic Cleaning Master User Agreement and Privacy Policy (click for updated details)</span> to comply with the latest regulatory requirements and explain to you the following:\"," +
            "\"permission\":\"1.To provide you with basic functions related to Sonic Cleaning Master, we will apply for some permissions from you to collect and use necessary information, and you have the right to refuse or cancel the authorization<br/>2.With your authorization, we may obtain your location (to help provide accurate consultation, etc.), device number (to verify information and ensure the security of your account), storage (to store pictures in the software to reduce traffic consumption)<br/>3.We will take advanced security measures to protect your information. Without your consent, we will not obtain, share or provide your information to third parties.\"," +
            "\"disagree\":\"You need to agree to this Privacy Policy to continue using %s. If you do not agree to this Privacy Policy, unfortunately we will not be able to provide you with services.\"," +
            "\"url\":\"\"" +
            "}";

    /**
     * Share text, where the \n puts the link on its own line after the message.
     */
    public static final String SHARE_DEFAULT_INFO = "排水,除尘，煲耳机，还可以有这么多的功能," +
            "快来试试《声波清理大师》，get更多新功能\n" +
            "https://play.google.com/store/apps/details?id=com.welritro.soundtools";

    public static final String INSERT_AD_ID = "YOUR_INSERT_AD_UNIT_ID";

    public static final String INSERT_AD_FINISH_ID = "YOUR_INSERT_AD_FINISH_UNIT_ID";

    public static final String VIDEO_AD_ID = "YOUR_VIDEO_AD_UNIT_ID"; // 视频广告

    public static final String FLASH_AD_ID = "YOUR_FLASH_AD_UNIT_ID";
}
