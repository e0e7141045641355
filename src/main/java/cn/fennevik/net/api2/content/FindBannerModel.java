package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * Banner of the find page from common/advertisementDetail.json; link n belongs to picture n.
 */
public class FindBannerModel extends Content {
    private List<String> pictureUrls;
    private List<String> linkurls;

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public List<String> getLinkurls() {
        return linkurls;
    }
}
