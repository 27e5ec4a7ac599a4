/*
 * Calls from the topic page into the app. WebViewUtils.processHtmlImages gives every <img>
 * onClick="showImagePreview('SRC')". Tapping one navigates to
 *     ima-api:action=showImage&data={"index":I,"urls":"U1,U2,..."}
 * which SafeWebViewClient hands to WebViewUtils.handleUrl: it opens ImagePreViewActivity on
 * image I of the page's images (allImgUrls, from detail_page.js).
 */
function showImagePreview(url) {
    var urls = (typeof allImgUrls !== 'undefined' && allImgUrls.length) ? allImgUrls : [url];
    var index = 0;
    for (var i = 0; i < urls.length; i++) {
        if (urls[i] === url) {
            index = i;
            break;
        }
    }
    var data = JSON.stringify({ index: index, urls: urls.join(',') });
    window.location.href = 'ima-api:action=showImage&data=' + data;
}
