/*
 * Topic page helpers. The page runs
 *     var allImgUrls = getAllImgSrc(document.body.innerHTML);
 * after its body: the src of every <img>, in page order.
 */
function getAllImgSrc(html) {
    var urls = [];
    var pattern = /<img[^>]*?\ssrc\s*=\s*["']([^"']+)["']/gi;
    var match;
    while ((match = pattern.exec(html)) !== null) {
        urls.push(match[1].replace(/&amp;/g, '&'));
    }
    return urls;
}
