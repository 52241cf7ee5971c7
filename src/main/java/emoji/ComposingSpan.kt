package emoji

typealias ComposingSpan = androidx.emoji2.text.EmojiSpan
