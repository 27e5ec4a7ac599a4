/*
 * Brushes for shCore.js: aliases and the keywords to mark.
 */
(function () {
    var brush = {
        keywords: ('break case catch class const continue default do else extends false final finally ' +
            'for function if import in instanceof new null package private protected public return ' +
            'static super switch this throw true try typeof var void while').split(' ')
    };
    var aliases = ['js', 'javascript', 'java', 'c', 'cpp', 'csharp', 'c#'];
    for (var i = 0; i < aliases.length; i++) {
        SyntaxHighlighter.brushes[aliases[i]] = brush;
    }
    SyntaxHighlighter.brushes.plain = SyntaxHighlighter.brushes.text = { keywords: [] };
})();
