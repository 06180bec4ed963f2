/*
 * Turns a vector XML resource into a cache entry by parsing it node by node into one image vector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vectorres

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.createVectorImageBuilder
import androidx.compose.ui.graphics.vector.compat.isAtEnd
import androidx.compose.ui.graphics.vector.compat.parseCurrentVectorNode
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Parses vector XML into an [ImageVectorCache.ImageVectorEntry].
 */
object VectorXmlLoader {
    /**
     * Malformed XML and read failures propagate to the caller as XmlPullParserException or
     * IOException.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun loadImageVector(
        theme: Resources.Theme?,
        res: Resources,
        parser: XmlResourceParser
    ): ImageVectorCache.ImageVectorEntry {
        val attrs = Xml.asAttributeSet(parser)
        val parserContext = AndroidVectorParser(parser)
        val imageVectorBuilder = parserContext.createVectorImageBuilder(res, theme, attrs)
        var eventType = 0
        // Loops until parser.isAtEnd() is true, and each call's result is passed back as eventType
        // to the next.
        while (!parser.isAtEnd()) {
            eventType = parserContext.parseCurrentVectorNode(res, attrs, theme, imageVectorBuilder, eventType)
            // Advancing after each node is what moves the loop toward isAtEnd; without it the same
            // node would be parsed again.
            parser.next()
        }
        // The parser context's config becomes configFlags, which ImageVectorCache checks on
        // configuration changes to drop stale entries.
        return ImageVectorCache.ImageVectorEntry(imageVectorBuilder.build(), parserContext.config)
    }
}
