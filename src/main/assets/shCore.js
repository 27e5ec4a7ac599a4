/*
 * Code-block highlighting for the topic page (TopicActivity).
 * The page calls SyntaxHighlighter.all() before its body is parsed, so the work waits for the
 * load event. Each <pre class="brush: ALIAS"> gets the class "syntaxhighlighter"; if brush.js
 * registered a brush for ALIAS, its keywords are wrapped in <span class="keyword">.
 */
var SyntaxHighlighter = {
    brushes: {},

    highlight: function (pre) {
        var match = /brush:\s*([\w#+-]+)/.exec(pre.className);
        if (!match) {
            return;
        }
        pre.className += ' syntaxhighlighter';
        var brush = SyntaxHighlighter.brushes[match[1].toLowerCase()];
        if (!brush || !brush.keywords.length) {
            return;
        }
        var pattern = new RegExp('\\b(' + brush.keywords.join('|') + ')\\b', 'g');
        var text = pre.textContent;
        pre.innerHTML = text.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;')
            .replace(pattern, '<span class="keyword">$1</span>');
    },

    all: function () {
        window.addEventListener('load', function () {
            var blocks = document.getElementsByTagName('pre');
            for (var i = 0; i < blocks.length; i++) {
                SyntaxHighlighter.highlight(blocks[i]);
            }
        });
    }
};
