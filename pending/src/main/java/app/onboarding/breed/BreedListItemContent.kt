/*
 * Renders one row of the breed picker list for a given index. Rows whose breed id is -3 or -1
 * become section headers with a title string; every other row becomes a tappable row showing the
 * breed name, followed by a divider. The composer's change bits decide whether the row body runs
 * or is skipped. In a breed row, the click action is cached in the composer and rebuilt only when
 * one of its inputs changes. Two layout nodes, a column and a box, are then opened and closed in
 * nested order around the name text.
 */
package app.onboarding.breed

import async.WorkScope
import com.weldalio.android.R
import com.weldalio.android.models.data.DogBreed
import font.Fonts
import font.TextWeight
import foundation.applyKeyHash
import foundation.clickableArea
import interaction.InteractionTracker
import lambda.QuadFunction
import layout.Arrangements
import layout.boxPolicy
import layout.columnPolicy
import layout.fillWidth
import layout.heightBounds
import layout.paddingOf
import node.LayoutNodeOps
import resources.colorRes
import resources.stringRes
import runtime.UiComposer
import runtime.invalidApplier
import runtime.reconcileNode
import runtime.setNodeValue
import text.TextStyleSpec
import textstyle.TextAlignment
import ui.UiAlignment
import ui.UiModifier
import ui.materializeModifier
import units.textSizeOf
import widgets.StateHolder
import widgets.divider
import widgets.textLabel

/**
 * Holds the list data and callbacks that each row needs; breeds is indexed directly by the row
 * index, so every index passed in must be below breeds.size or the lookup throws.
 */
class BreedListItemContent(
    val breeds: List<DogBreed>,
    val cardShape: InteractionTracker,
    val onBreedClick: (breed: DogBreed) -> Unit,
    val scope: WorkScope,
    val listState: StateHolder,
    val onRetryClick: () -> Unit,
) : QuadFunction {
    /**
     * Arguments arrive untyped: index must be an Int, composer a UiComposer and changed an Int, or
     * the casts below throw ClassCastException; itemScope is never read.
     */
    override fun invoke(
        itemScope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        val position = index as Int
        val uiComposer = composer as UiComposer
        var dirty = changed as Int
        // When neither bit 16 nor bit 32 is set in changed, the row asks the composer whether
        // position differs from the last pass and records 32 if it does or 16 if not; for example,
        // changed 0 with a new position gives dirty 32.
        if ((dirty and 48) == 0) {
            dirty = dirty or (if (uiComposer.changedInt(position)) 32 else 16)
        }
        // The second argument is true whenever dirty masked with 145 is anything but 144; a dirty
        // of 32 masks to 0 and so passes true.
        if (uiComposer.shouldRun(dirty and 1, (dirty and 145) != 144)) {
            val modifier = UiModifier.Companion
            // Ids -3 and -1 mark the two section header rows; every other id is a breed row.
            when (breeds[position].id) {
                -3 -> {
                    // Each branch opens a group with its own constant key and closes it with
                    // finishGroup before the when ends, so group starts and ends stay paired on
                    // every path.
                    uiComposer.beginGroup(-574637332)
                    val padded = paddingOf(fillWidth(modifier, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13)
                    val title = stringRes(R.string.popular_breeds, uiComposer)
                    val fontSize = textSizeOf(15)
                    val lineHeight = textSizeOf(20)
                    val fontFamily = Fonts.Base
                    val fontWeight = TextWeight.HeaderWeight
                    val color = colorRes(R.color.primary_black, uiComposer)
                    val style = TextStyleSpec(color, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646104)
                    textLabel(
                        title, padded, colorRes(R.color.gray, uiComposer), 0L, 0L, TextAlignment(5), 0L, 0,
                        false, 0, 0, style, uiComposer, 48, 0, 130040
                    )
                    uiComposer.finishGroup()
                }

                -1 -> {
                    uiComposer.beginGroup(-575276304)
                    val padded = paddingOf(fillWidth(modifier, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13)
                    // Same layout and style as the -3 header; only the title resource differs.
                    val title = stringRes(R.string.all_breeds, uiComposer)
                    val fontSize = textSizeOf(15)
                    val lineHeight = textSizeOf(20)
                    val fontFamily = Fonts.Base
                    val fontWeight = TextWeight.HeaderWeight
                    val color = colorRes(R.color.primary_black, uiComposer)
                    val style = TextStyleSpec(color, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646104)
                    textLabel(
                        title, padded, colorRes(R.color.gray, uiComposer), 0L, 0L, TextAlignment(5), 0L, 0,
                        false, 0, 0, style, uiComposer, 48, 0, 130040
                    )
                    uiComposer.finishGroup()
                }

                else -> {
                    uiComposer.beginGroup(-573977032)
                    val rowModifier = fillWidth(modifier, 1.0f)
                    // The remembered click action counts as stale if any captured input changed;
                    // (dirty and 112) == 32 reuses the position bit set above, so a row whose
                    // position changed rebuilds its action even when every other input is the
                    // same.
                    val invalid = uiComposer.changedInstance(onBreedClick) or
                        uiComposer.changedValue(breeds) or
                        ((dirty and 112) == 32) or
                        uiComposer.changedValue(scope) or
                        uiComposer.changedInstance(listState) or
                        uiComposer.changedInstance(onRetryClick)
                    var remembered = uiComposer.rememberedValue()
                    // Empty means no value is stored yet, as on the row's first composition; the
                    // new action is stored before use so that later passes can reuse it.
                    if (invalid || remembered === UiComposer.Empty) {
                        val action = BreedClickAction(onBreedClick, breeds, position, scope, listState, onRetryClick)
                        uiComposer.updateRememberedValue(action)
                        remembered = action
                    }
                    // Unchecked cast: whatever sits in the remembered slot is treated as the click
                    // callback, so this slot must only hold the value written above.
                    val onClick = remembered as () -> Unit
                    // The click area wraps the full-width row modifier and is later materialized
                    // onto the column node, so taps anywhere on the column trigger the remembered
                    // action.
                    val clickable = clickableArea(rowModifier, cardShape, null, false, onClick, 28)

                    // Column node holding the breed name box and the divider.
                    val columnMeasure = columnPolicy(Arrangements.Vertical, UiAlignment.ColumnAlignment, uiComposer, 0)
                    val columnKeyHash = uiComposer.compositeKeyHash().hashCode()
                    val columnLocals = uiComposer.localValues()
                    val columnModifier = materializeModifier(uiComposer, clickable)
                    val factory = LayoutNodeOps.Factory
                    if (uiComposer.applier() == null) {
                        invalidApplier()
                    }
                    // A new node is created from the factory only while the composer is inserting;
                    // on later passes the existing node is reused and the values below are passed
                    // to it again.
                    uiComposer.startNode()
                    if (uiComposer.inserting()) {
                        uiComposer.createNode(factory)
                    } else {
                        uiComposer.reuseNode()
                    }
                    val setPolicy = LayoutNodeOps.SetPolicy
                    // Values are applied in a fixed order: policy, locals, key hash, reconcile,
                    // then modifier; the box node below repeats this order, with applyKeyHash
                    // covering the key hash and reconcile steps.
                    setNodeValue(uiComposer, columnMeasure, setPolicy)
                    val setLocals = LayoutNodeOps.SetLocals
                    setNodeValue(uiComposer, columnLocals, setLocals)
                    val setKeyHash = LayoutNodeOps.SetKeyHash
                    setNodeValue(uiComposer, columnKeyHash, setKeyHash)
                    val reconcile = LayoutNodeOps.Reconcile
                    reconcileNode(uiComposer, reconcile)
                    val setModifier = LayoutNodeOps.SetModifier
                    setNodeValue(uiComposer, columnModifier, setModifier)

                    // Box node holding the breed name.
                    val boxModifier = heightBounds(fillWidth(modifier, 1.0f), 0.0f, 55f, 1)
                    val boxMeasure = boxPolicy(UiAlignment.BoxAlignment, false)
                    val boxKeyHash = uiComposer.compositeKeyHash().hashCode()
                    val boxLocals = uiComposer.localValues()
                    val boxNodeModifier = materializeModifier(uiComposer, boxModifier)
                    if (uiComposer.applier() == null) {
                        invalidApplier()
                    }
                    // The box is started while the column is still open, so it becomes the
                    // column's child.
                    uiComposer.startNode()
                    if (uiComposer.inserting()) {
                        uiComposer.createNode(factory)
                    } else {
                        uiComposer.reuseNode()
                    }
                    setNodeValue(uiComposer, boxMeasure, setPolicy)
                    setNodeValue(uiComposer, boxLocals, setLocals)
                    applyKeyHash(boxKeyHash, uiComposer, setKeyHash, uiComposer, reconcile)
                    setNodeValue(uiComposer, boxNodeModifier, setModifier)

                    val textModifier = fillWidth(modifier, 1.0f)
                    // Reads the name from the same breeds entry whose id selected this branch, so
                    // the text always matches that row.
                    val name = breeds[position].name
                    val fontSize = textSizeOf(19)
                    val lineHeight = textSizeOf(24)
                    val fontFamily = Fonts.Base
                    val fontWeight = TextWeight.ItemWeight
                    val color = colorRes(R.color.primary_black, uiComposer)
                    val style = TextStyleSpec(color, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646104)
                    textLabel(
                        name, textModifier, colorRes(R.color.primary_black, uiComposer), 0L, 0L, TextAlignment(5),
                        0L, 0, false, 0, 0, style, uiComposer, 48, 0, 130040
                    )
                    // The first endNode closes the box and the second closes the column, the
                    // reverse of their start order; the divider is emitted after both are closed,
                    // so it follows the column rather than sitting inside it.
                    uiComposer.endNode()
                    uiComposer.endNode()
                    divider(null, 1, colorRes(R.color.input_border_default, uiComposer), uiComposer, 48)
                    uiComposer.finishGroup()
                }
            }
        } else {
            // When the composer allows skipping, the row keeps its previous output and none of the
            // branches above run.
            uiComposer.skipGroup()
        }
        return Unit
    }
}
