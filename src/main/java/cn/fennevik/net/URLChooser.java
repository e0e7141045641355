/*
 * Builds the URLs the app opens, from a chosen API base and a chosen H5 base. The choices live in
 * two static fields that default to Product on first read, and each setter also stores the enum
 * name through SpUtils. Most builders join a base, or the secure host derived from the H5 base,
 * with a page path and query values taken from UserSession, such as the raw token and the Base64
 * form of the encrypted token. Builders that use the session catch any Exception, log it and
 * return the empty string, because the assignment to url never completes. resolveDeepLinkUrl maps
 * app-internal paths onto the same H5 pages.
 */
package cn.fennevik.net;

import android.text.TextUtils;

import java.net.URLEncoder;

import unnamed.Base64Util;
import unnamed.Logger;
import unnamed.SpUtils;
import unnamed.UserSession;

public class URLChooser {
    /**
     * Null until the getter or setter runs; shared by every caller in the process.
     */
    private static BaseURLType currentBaseUrlType;
    private static BaseH5URLType currentBaseH5UrlType;
    private static final String baseUrlTypeKey = "base_url_type";
    public static final String baseUrlDetail = "base_url_detail";
    private static final String baseH5UrlTypeKey = "base_H5_url_type";
    public static final String baseH5UrlDetail = "base_h5_url_detail";
    private static final String insurancePathPrefix = "insurance/";

    public enum BaseURLType {
        Product("https://api.product.example/"),

        Development("https://api.dev.example/"),

        Demo("http://192.168.0.222:8180/");

        /**
         * Mutable through setBaseUrl, so a change is seen by every later user of that constant.
         */
        private String baseUrl;

        BaseURLType(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }

    public enum BaseH5URLType {
        Product("https://h5.product.example/app/"),

        Development("https://app.dev.example/"),

        Demo("http://192.168.0.222:82/app/");

        private String baseUrl;

        BaseH5URLType(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }

    public static String getApiBaseUrl() { //获取基础地址
        return getBaseUrlType().getBaseUrl();
    }

    /**
     * 获取基础地址类型
     */
    public static BaseURLType getBaseUrlType() {
        // Nothing is read back from SpUtils here, so without a prior setter call the first read
        // fixes Product.
        if (currentBaseUrlType == null) {
            currentBaseUrlType = BaseURLType.Product;
        }
        return currentBaseUrlType;
    }

    public static String getH5BaseUrl() {
        // Logs the H5 base under the label, then reads it again to return it.
        Logger.debug("Api地址", getBaseH5UrlType().getBaseUrl());
        return getBaseH5UrlType().getBaseUrl();
    }

    /**
     * 设置基础地址类型
     *
     * @param baseUrlType 基础地址类型
     */
    public static void setBaseUrlType(BaseURLType baseUrlType) {
        currentBaseUrlType = baseUrlType;
        // The field is assigned before name() runs, so a null argument is stored and then throws.
        SpUtils.put(baseUrlTypeKey, baseUrlType.name());
    }

    /**
     * 获取基础地址H5类型
     */
    public static BaseH5URLType getBaseH5UrlType() {
        if (currentBaseH5UrlType == null) {
            currentBaseH5UrlType = BaseH5URLType.Product;
        }
        return currentBaseH5UrlType;
    }

    /**
     * 设置基础地址H5类型
     *
     * @param baseH5UrlType 基础地址H5类型
     */
    public static void setBaseH5UrlType(BaseH5URLType baseH5UrlType) {
        currentBaseH5UrlType = baseH5UrlType;
        SpUtils.put(baseH5UrlTypeKey, baseH5UrlType.name());
    }

    private static String getSecureHostUrl() {
        String formatUrl = getH5BaseUrl().split("//")[1].split("/")[0];
        return "https://" + formatUrl + ":8443/";
    }

    /**
     * Absolute http or https paths pass through unchanged. Otherwise one leading slash is dropped
     * and the API base is prepended, so "/a/b" becomes base + "a/b". An empty path fails at
     * charAt(0), and nothing here catches it.
     */
    public static String resolveUrl(String path) {
        String url = path;
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            if (url.charAt(0) == '/') {
                url = url.substring(1);
            }
            url = getApiBaseUrl() + url;
        }
        return url;
    }

    public static String getProductDetailUrl(long id, int property) {
        String url = "";
        try {
            // Property 1 or 9 opens the basic detail page; any other value opens the full detail
            // page.
            String path = (property == 1 || property == 9) ? "productBasicDetail.html" : "productDetail.html";
            // Query values are appended as they are; only the encrypted token is transformed, into
            // Base64 as appkey.
            url = getH5BaseUrl() + path + "?value=" + id + "&token=" + UserSession.getInstance().getToken()
                    + "&property=" + property + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());
        } catch (Exception e) {
            Logger.error(e);
        }
        return url;
    }

    public static String getListUrl() {

        String url = "";

        try {
            // With no user profile, faid, independent and name1 are left empty, but the token is
            // still sent.
            url = getSecureHostUrl() + "list" + "?tokens=" + UserSession.getInstance().getToken() + "&faid="
                    + (UserSession.getInstance().getUserProfile() != null ? UserSession.getInstance().getUserProfile().getId() : "") + "&independent="
                    + (UserSession.getInstance().getUserProfile() != null ? UserSession.getInstance().getUserProfile().getIndependent() : "") + "&name1="
                    + (UserSession.getInstance().getUserProfile() != null ? Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken()) : "");
        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }

    /**
     * 产品页地址，typeName 为 "ACTION_TYPE_ONLINE_PAY" 时走 policy/product/ 路径
     *
     * @param typeDesc 路径中的产品分类
     * @param typeName 操作类型
     * @param independent id 参数
     * @param name1 name1 参数
     * @param token tokens 参数
     * @param faid 经纪人id
     **/
    public static String buildProductPageUrl(String typeDesc,String typeName,long independent,String name1,String token,long faid){

        String url = "";

        try {

            // "car" becomes "policy/product/car" for online pay and "product/car" for any other
            // typeName.
            if("ACTION_TYPE_ONLINE_PAY".equals(typeName)){
                typeDesc = "policy" + "/product/"+ typeDesc;
            }else{
                typeDesc = "product"+ "/" + typeDesc;
            }

            // independent is sent as id, and name1 and token are inserted without encoding.
            url = getSecureHostUrl() + typeDesc + "?id="+independent+"&tokens="+token+"&faid="+faid+"&name1="+name1;
        } catch (Exception e) {
            Logger.error(e);
        }
        return url;
    }

    public static String getServiceListUrl(){
        String url = "";

        try {

            // With no profile the call throws, so the result is "".
            url = getSecureHostUrl() + "list/service?independent="+UserSession.getInstance().getUserProfile().getIndependent();

        }catch (Exception e){
            Logger.error(e);
        }
        return url;
    }

    public static String getProductShareUrl(String typeDesc,String productID,String userId) {


        String url = "";
        try {

            // For example, typeDesc "x" gives the path "product/x/share".
            typeDesc = "product" + "/" + typeDesc + "/" + "share";
            url = getSecureHostUrl() + typeDesc+"?investorId="+userId+"&id="+productID+"&faid=" + UserSession.getInstance().getUserProfile().getId()  + "&tokens=" +
                    UserSession.getInstance().getToken() +"&name1=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());

        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }

    /**
     * @return 获取全部保单
     */
    public static String getPolicyListUrl() {

        String url = "";
        try {
            // Same pattern as getListUrl, but the profile id goes into adviserId and no
            // independent value is sent.
            url = getSecureHostUrl() + "policylist" + "?tokens=" + UserSession.getInstance().getToken() + "&adviserId="
                    + (UserSession.getInstance().getUserProfile() != null ? UserSession.getInstance().getUserProfile().getId() : "") + "&name1="
                    + (UserSession.getInstance().getUserProfile() != null ? Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken()) : "");
        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }

    public static String getShareProductUrl(String productId, int property) {

        String url = "";
        try {
            // The name and company are URL-encoded as UTF-8; String.valueOf turns a null company
            // into the text "null".
            url = getH5BaseUrl() + "shareProduct.html" + "?value=" + productId + "&property=" + property + "&mobile=" + UserSession.getInstance().getUserProfile().getMobile()
                    + "&name=" + URLEncoder.encode(UserSession.getInstance().getUserProfile().getName(), "utf-8") + "&companyName=" + URLEncoder.encode(String.valueOf(UserSession.getInstance().getUserProfile().getEnterpirseName()), "utf-8")
                    + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());
        } catch (Exception e) {

            Logger.error(e);
        }


        return url;

    }

    public static String getDiscoverUrl(int type, long id) {
        String url = "";
        try {
            // Type 0 opens the news page; any other type opens the ask page.
            String path = (type == 0) ? "discoverNews.html" : "discoverAsk.html";
            // faid here is the profile id, unlike the share builders, which send getOutId.
            url = getH5BaseUrl() + path + "?value=" + id + "&name=" + URLEncoder.encode(UserSession.getInstance().getUserProfile().getName(), "utf-8") + "&faid=" +
                    UserSession.getInstance().getUserProfile().getId() + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());
        } catch (Exception e) {
            Logger.error(e);
        }
        return url;
    }

    /**
     * @param type 判定文章详情类型
     * @param id   详情id
     */
    public static String getShareDiscoverUrl(int type, String id) {
        String url = "";

        try {


            String path = (type == 0) ? "shareDiscoverNews.html" : "shareDiscoverAsk.html";

            // Same page choice as getDiscoverUrl, but the share pages use outId as faid and add
            // the company name.
            url = getH5BaseUrl() + path + "?value=" + id + "&name=" + URLEncoder.encode(UserSession.getInstance().getUserProfile().getName(), "utf-8") + "&faid=" +
                    UserSession.getInstance().getUserProfile().getOutId() + "&companyName=" + URLEncoder.encode(String.valueOf(UserSession.getInstance().getUserProfile().getEnterpirseName()), "utf-8") + "&appkey=" +Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());

        } catch (Exception e) {
            Logger.error(e);
        }
        return url;
    }

    public static String getShareToCustomerUrl() {
        String url = "";

        try {

            // faid is the profile's outId; this builder sends no token, only appkey.
            url = getH5BaseUrl() + "shareToCustomer.html" + "?faid=" + UserSession.getInstance().getUserProfile().getOutId() + "&companyName=" +
                    URLEncoder.encode(String.valueOf(UserSession.getInstance().getUserProfile().getEnterpirseName()), "utf-8") + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());

        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }

    public static String getCooperateShareOutUrl() {
        String url = "";
        try {
            // outId is sent under the name value here, not faid.
            url = getH5BaseUrl() + "cooperateShareOut.html" + "?value=" + UserSession.getInstance().getUserProfile().getOutId() + "&companyName=" +
                    URLEncoder.encode(String.valueOf(UserSession.getInstance().getUserProfile().getEnterpirseName()), "utf-8") + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());
        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }

    public static String getAcademicDetailUrl(long academicId) {
        String url = "";
        try {
            // The academic, notice and problem detail builders all share this token-plus-appkey
            // query.
            url = getH5BaseUrl() + "academicDetail.html" + "?value=" + academicId + "&token=" +
                    UserSession.getInstance().getToken() + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());
        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }

    public static String getNoticeDetailUrl(long id) {
        String url = "";
        try {
            url = getH5BaseUrl() + "noticeDetail.html" + "?value=" + id + "&token=" +
                    UserSession.getInstance().getToken() + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());
        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }

    /**
     * 分享保单详情路径
     *
     * @param guid 分享的保单ID
     */
    public static String getShareAssetDetailUrl(String guid) {
        String url = "";

        try {
            // guid is inserted as it is, and mobile comes straight from the profile.
            url = getH5BaseUrl() + "shareAssetDetail.html" + "?value=" + guid + "&mobile=" + UserSession.getInstance().getUserProfile().getMobile()
                    + "&companyName=" + URLEncoder.encode(String.valueOf(UserSession.getInstance().getUserProfile().getEnterpirseName()), "utf-8") + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());

        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }

    /***
     *    Content 问答详情
     * @param id 问答ID
     */
    public static String getProblemDetailUrl(long id) {
        String url = "";

        try {
            url = getH5BaseUrl() + "problemDetail.html" + "?value=" + id + "&token=" + UserSession.getInstance()
                    .getToken() + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());

        } catch (Exception e) {
            Logger.error(e);
        }

        return url;
    }


    public static String resolveDeepLinkUrl(String deepLink) {
        String url = "";
        // A null or empty link returns "".
        if (!TextUtils.isEmpty(deepLink)) {

            // Any link beginning with "http", https included, is returned unchanged.
            if (deepLink.startsWith("http") || deepLink.startsWith("https")) {
                url = deepLink;
            } else {
                try {
                    // Parameters are read by position, not name. In
                    // "/productdetails?id=12&property=9" the first gives id "12" and the second
                    // gives property 9, which selects the basic page. A missing "?", fewer than
                    // two parameters or a non-numeric property throws, and the catch below returns
                    // "".
                    if (deepLink.startsWith("/productdetails")) {
                        String contentId;
                        String queryId;
                        int property;
                        String valueString = deepLink.split("\\?")[1];
                        String[] valueArray = valueString.split("&");
                        queryId = valueArray[0];
                        contentId = valueArray[1];
                        String id = queryId.split("=")[1];
                        property = Integer.valueOf(contentId.split("=")[1]);

                        String path = (property == 1 || property == 9) ? "productBasicDetail.html" : "productDetail.html";

                        return getH5BaseUrl() + path + "?value=" + id + "&token=" + UserSession.getInstance().getToken() + "&property=" + property + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());

                    } else if (deepLink.startsWith("/informationdetails") || deepLink.startsWith("/resourcedetails")) {
                        String contentId;
                        String queryId;
                        // Everything after "?" is split on "=", and the second piece becomes the
                        // id. So "/informationdetails?id=7" yields "7", which goes to the news
                        // page; the resource path goes to the ask page.
                        contentId = deepLink.split("\\?")[1];
                        String id = contentId.split("=")[1];
                        queryId = deepLink.startsWith("/informationdetails") ? "discoverNews.html" : "discoverAsk.html";

                        return getH5BaseUrl() + queryId + "?value=" + id + "&name=" + URLEncoder.encode(UserSession.getInstance().getUserProfile().getName(), "utf-8")
                                + "&faid=" + UserSession.getInstance().getUserProfile().getId() + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken());

                    } else if (deepLink.startsWith("/institutedetails")) {
                        int type = 0;
                        String institutionId = "";
                        String valueString = deepLink.split("\\?")[1];
                        String[] valueArray = valueString.split("&");
                        // Names are matched case-insensitively, and a later duplicate overwrites
                        // an earlier one. The scan stops at type=2, so any value after it is not
                        // read.
                        for (int i = 0; i < valueArray.length; i++) {
                            if ("value".equalsIgnoreCase(valueArray[i].split("=")[0])) {
                                institutionId = valueArray[i].split("=")[1];
                            }
                            if ("type".equalsIgnoreCase(valueArray[i].split("=")[0])) {
                                type = Integer.valueOf(valueArray[i].split("=")[1]);
                                if (2 == type) {
                                    break;
                                }
                            }
                        }
                        String content = "";

                        // 机构类型为 1（学术）时跳转学术详情
                        return (1 == type) ? getH5BaseUrl() + "academicDetail.html" + "?value=" + institutionId + "&token=" + UserSession.getInstance().getToken() + "&appkey=" + Base64Util.encodeBase64(UserSession.getInstance().getEncryptedToken()) : content;
                    }
                } catch (Exception e) {
                    // On any parsing or session failure the error is logged and url is still "",
                    // which is also the result for prefixes not matched above.
                    Logger.error(e);
                }
            }
        }
        return url;
    }

}
