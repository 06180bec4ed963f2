package vectorres

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Xml
import i1.a_2
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Parses vector XML into an [ImageVectorCache.ImageVectorEntry].
 */
object VectorXmlLoader {
    /**
     * Parser and read errors propagate to the caller, and no entry is returned.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun loadImageVector(
        theme: Resources.Theme?,
        res: Resources,
        parser: XmlResourceParser
    ): ImageVectorCache.ImageVectorEntry {
        val attrs = Xml.asAttributeSet(parser)
        val parserContext = a_2(parser)
        val imageVectorBuilder = i1.c_2.a(parserContext, res, theme, attrs)
        var eventType = 0
        // Loops until i1.c_2.d(parser) is true, and each call's result is passed back as eventType
        // to the next.
        while (!i1.c_2.d(parser)) {
            eventType = i1.c_2.g(parserContext, res, attrs, theme, imageVectorBuilder, eventType)
            parser.next()
        }
        return ImageVectorCache.ImageVectorEntry(imageVectorBuilder.e(), parserContext.a())
    }
}
