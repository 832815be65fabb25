package app.util

import android.util.Xml
import com.valsavel.english.function.entity.CourseDetailInfoEntity
import com.valsavel.english.function.entity.UnitContentsEntity
import com.valsavel.english.function.entity.UnitPhrasesEntity
import com.valsavel.english.function.entity.UnitWordEntity
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Reads a book's XML files (named in books.json), closing each stream:
 * - unitCatalog: `<units><unit unitId="1" unitName="Hello!" page="2"/>...</units>`
 * - wordFile: `<units><unit id="1"><word english chinese symbol test page voiceId bold/>
 *   <phrase english chinese test page voiceId bold/>...</unit>...</units>`
 * - courseFile: `<pages><page num="2"><item btnid x y width height chinese/>...</page>...</pages>`
 * A null stream gives an empty list, or null where the caller keeps what it had.
 */
object UnitXmlParser {

    fun parseUnits(input: InputStream?): MutableList<UnitContentsEntity> {
        val units = ArrayList<UnitContentsEntity>()
        read(input) { tag, attr, _ ->
            if (tag == "unit") units.add(UnitContentsEntity(attr("unitId").toInt(), attr("unitName"), attr("page").toInt()))
        }
        return units
    }

    /**
     * The words of every unit.
     */
    fun parseUnitWords(input: InputStream?): List<UnitWordEntity> {
        val words = ArrayList<UnitWordEntity>()
        read(input) { tag, attr, _ -> if (tag == "word") words.add(word(attr)) }
        return words
    }

    fun parseUnitWordsByUnit(input: InputStream?, unit: String): List<UnitWordEntity>? {
        if (input == null) return null
        val words = ArrayList<UnitWordEntity>()
        read(input) { tag, attr, unitId -> if (tag == "word" && unitId == unit) words.add(word(attr)) }
        return words
    }

    fun parseUnitPhrases(input: InputStream?, unit: String): List<UnitPhrasesEntity>? {
        if (input == null) return null
        val phrases = ArrayList<UnitPhrasesEntity>()
        read(input) { tag, attr, unitId ->
            if (tag == "phrase" && unitId == unit) {
                phrases.add(UnitPhrasesEntity(attr("chinese"), attr("english"), attr("test"), attr("page"), attr("voiceId"), attr("bold")))
            }
        }
        return phrases
    }

    /**
     * The hotspots of one page, in reading order.
     */
    fun parsePageItems(input: InputStream?, page: String): List<CourseDetailInfoEntity>? {
        if (input == null) return null
        val items = ArrayList<CourseDetailInfoEntity>()
        read(input) { tag, attr, pageNum ->
            if (tag == "item" && pageNum == page) {
                items.add(CourseDetailInfoEntity(page.toInt(), attr("btnid"), attr("height").toFloat(), attr("width").toFloat(),
                    attr("x").toFloat(), attr("y").toFloat(), attr("chinese")))
            }
        }
        return items
    }

    private fun word(attr: (String) -> String) =
        UnitWordEntity(attr("chinese"), attr("english"), attr("symbol"), attr("test"), attr("page"), attr("voiceId"), attr("bold"))

    /**
     * Calls onTag for every start tag with its attributes (missing ones read as "") and the id or
     * num of the unit or page it sits in.
     */
    private fun read(input: InputStream?, onTag: (String, (String) -> String, String?) -> Unit) {
        if (input == null) return
        input.use {
            val parser = Xml.newPullParser()
            parser.setInput(it, "UTF-8")
            var group: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                val attr = { name: String -> parser.getAttributeValue(null, name) ?: "" }
                if (parser.name == "unit" && attr("id").isNotEmpty() || parser.name == "page") {
                    group = attr(if (parser.name == "page") "num" else "id")
                }
                onTag(parser.name, attr, group)
            }
        }
    }
}
