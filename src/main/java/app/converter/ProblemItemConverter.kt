/*
 * Turns problem records into display items. Each text field that names a string resource is
 * swapped for that resource's text, and the problem's text file is read line by line into typed
 * article strings. convertAll maps the whole list through convertProblem in order. convertProblem
 * does all the resource lookups and file reading for one item.
 */
package app.converter

import app.analytics.ResourceProvider
import com.weldalio.android.models.data.Problem
import com.weldalio.android.models.domain.ArticleString
import com.weldalio.android.models.domain.ArticleStringType
import com.weldalio.android.models.domain.ProblemItem
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class ProblemItemConverter(
    private val problems: List<Problem>?,
    private val resourceManager: ResourceProvider,
) {

        /**
         * A null problem list gives an empty result; otherwise the output keeps the input order.
         */
        fun convertAll(): ArrayList<ProblemItem> {
            val arrayList = ArrayList<ProblemItem>()
            problems?.forEach {
                arrayList.add(convertProblem(it))
            }
            return arrayList
        }

        fun convertProblem(item: Problem): ProblemItem {
            val commentId = item.commentId
            var description = item.description
            // A zero id is taken to mean no matching resource, so the raw description stays as the
            // value; the header and titleV2 follow the same rule.
            val descrId =
                resourceManager.getIdentifier2(description, "string")
            if (descrId != 0) {
                description = resourceManager.getString(descrId)
            }
            var header = item.header
            val headerId =
                resourceManager.getIdentifier2(header, "string")
            if (headerId != 0) {
                header = resourceManager.getString(headerId)
            }
            val problemId = item.id
            val order = item.order
            val pic = item.picture
            val pictureSpace = item.pictureSpace
            val previewSpace = item.previewSpace
            val tittleColor = item.titleColor
            var titleV2 = item.titleV2
            // titleV2 is optional, and a null one passes through unchanged without a lookup.
            if (titleV2 != null) {
                val titleV2Id =
                    resourceManager.getIdentifier2(titleV2, "string")
                if (titleV2Id != 0) {
                    titleV2 = resourceManager.getString(titleV2Id)
                }
            }
            val text = item.text
            val articleList = arrayListOf<ArticleString>()
            // The raw resource is looked up by the text's name with the .txt suffix removed, so
            // article.txt looks for a raw resource named article.
            val articleId =
                resourceManager.getIdentifier2(text.replace(".txt", ""), "raw")
            val txtIs =
                resourceManager.openStream(if (articleId == 0) 0 else articleId)
            val reader =
                BufferedReader(InputStreamReader(txtIs))
            // count advances only for kept lines, so article strings are numbered from 0 with
            // blank lines skipped.
            var count = 0
            // Each non-blank line becomes an article string; its tags decide the type
            var _line = ""
            while (true) {
                try {
                    _line = reader.readLine() ?: break
                } catch (e: IOException) {
                    e.printStackTrace()
                    break
                }
                if (_line.isBlank()) continue

                // The checks run in order, and a later match overwrites the type set by an earlier
                // one. For example, <bul><it>note</it> first becomes BULLET with <it>note</it>
                // left, then matches the italic check and ends as ITALIC with the text note.
                var _t = ArticleStringType.UNKNOWN

                // replace removes every occurrence of the tag, not just the leading one.
                if (_line.startsWith("<bul>")) {
                    _t = ArticleStringType.BULLET
                    _line = _line.replace("<bul>", "")
                }

                if (_line.startsWith("<img>")) {
                    _t = ArticleStringType.IMAGE
                    _line = _line.replace("<img>", "")
                }

                if (_line.startsWith("<hl>") && _line.endsWith("</hl>")) {
                    _t = ArticleStringType.TITLE
                    _line = _line.replace("<hl>", "")
                    _line = _line.replace("</hl>", "")
                }

                // This runs after the full-line title check. <hl>Intro</hl> has already lost its
                // tags and stays TITLE, while Use <hl>this</hl> here becomes PART_TITLE with its
                // tags kept.
                if (_line.contains("<hl>")) {
                    _t = ArticleStringType.PART_TITLE
                }

                if (_line.startsWith("<it>")) {
                    _t = ArticleStringType.ITALIC
                    _line = _line.replace("<it>", "")
                    _line = _line.replace("</it>", "")
                }

                if (_line.startsWith("<product>")) {
                    _t = ArticleStringType.PRODUCT
                    _line = _line.replace("<product>", "")
                    _line = _line.replace("</product>", "")
                }
                articleList.add(ArticleString(count, _line, _t))
                count++
            }
            txtIs.close()
            val discussionForum = item.discussionForum
            return ProblemItem(commentId = commentId,
                description = description,
                header = header,
                id = problemId,
                order = order,
                picture = pic,
                pictureSpace = pictureSpace,
                previewSpace = previewSpace,
                titleColor = tittleColor,
                titleV2 = titleV2,
                articleList = articleList,
                discussionForum = discussionForum)
        }
    }
