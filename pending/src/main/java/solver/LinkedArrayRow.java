/*
 * Sparse row of variable coefficients for a linear solver, stored as a singly linked list threaded
 * through parallel arrays of ids, values and next links. Entries stay in ascending variable id
 * order, so lookups and positional reads walk from the head. Insertions take a fresh slot after
 * tail, a freed slot, or double the arrays. Each insert and removal also updates the variable's
 * usage count and, where asked, its membership in the owning row, so changes must go through these
 * methods rather than the arrays.
 */
package solver;

import builders.Builders;

import java.util.Arrays;

import strings.StringConcat;

public final class LinkedArrayRow implements Row.VariableList {
    /**
     * Per-slot index of the next entry in list order, with -1 ending the chain; live slots need
     * not be contiguous.
     */
    public int[] nextIndices;
    /**
     * Row that owns this list; variables register with it through addToRow and leave through
     * removeFromRow as entries come and go.
     */
    public final Row pool;
    /**
     * Number of live entries; every traversal stops after size steps even if a link still points
     * onward.
     */
    public int size = 0;
    public int capacity = 8;
    public int[] variableIds = new int[8];
    /**
     * Slot of the first entry, the one with the smallest id, or -1 when the list is empty.
     */
    public int count = -1;
    /**
     * While not full, this is the highest slot handed out so far, so tail + 1 is the next fresh
     * slot. Once full, it names the slot most recently freed.
     */
    public int tail = -1;
    public float[] values = new float[8];
    /**
     * Set once tail reaches the array end; from then on, inserts look for freed slots instead of
     * appending.
     */
    public boolean full = false;
    /**
     * Cache whose indexedVariables array maps stored ids back to Variable objects.
     */
    public final Cache variables;

    public LinkedArrayRow(Row row, Cache cache) {
        this.nextIndices = new int[8];
        this.pool = row;
        this.variables = cache;
    }

    /**
     * Substitutes row's definition for row.variable: its coefficient v is removed, and each entry
     * of row.variables is added scaled by v, returning v. For example, with this list 2x + 3y and
     * a row for x holding a:1 and b:4, the result is 3y + 2a + 8b and 2 is returned. If x is
     * absent, v is 0, every scaled add falls under the 0.001 cutoff, and nothing changes.
     */
    @Override
    public final float addRow(Row row, boolean updateRow) {
        float variableValue = getVariableValue(row.variable);
        removeVariable(row.variable, updateRow);
        Row.VariableList rowVariables = row.variables;
        int currentSize = rowVariables.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {
            Variable variable = rowVariables.getVariable(i);
            addVariable(variable, rowVariables.getVariableValue(variable) * variableValue, updateRow);
        }
        return variableValue;
    }

    /**
     * Detaches each entry's variable from the owning row, then resets head, tail, full and size;
     * capacity is kept.
     */
    @Override
    public final void clear() {
        int index = this.count;
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            Variable variable = this.variables.indexedVariables[this.variableIds[index]];
            if (variable != null) {
                variable.removeFromRow(this.pool);
            }
            index = this.nextIndices[index];
        }
        this.count = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Divides each live coefficient in place without unlinking any entry, so a zero divisor leaves
     * infinities or NaN by float rules.
     */
    @Override
    public final void divideAll(float divisor) {
        int index = this.count;
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            float[] values = this.values;
            values[index] = values[index] / divisor;
            index = this.nextIndices[index];
        }
    }

    @Override
    public final int getCurrentSize() {
        return this.size;
    }

    /**
     * Walks from the head, so position counts in ascending id order. The cost grows with position,
     * and a position past the end gives null.
     */
    @Override
    public final Variable getVariable(int position) {
        int index = this.count;
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            if (counter == position) {
                return this.variables.indexedVariables[this.variableIds[index]];
            }
            index = this.nextIndices[index];
        }
        return null;
    }

    /**
     * Same walk as getVariable; a position past the end reads as 0.
     */
    @Override
    public final float getValueAt(int position) {
        int index = this.count;
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            if (counter == position) {
                return this.values[index];
            }
            index = this.nextIndices[index];
        }
        return 0.0f;
    }

    /**
     * Linear search by id; an absent variable reads as coefficient 0, which addRow relies on.
     */
    @Override
    public final float getVariableValue(Variable variable) {
        int index = this.count;
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            if (this.variableIds[index] == variable.id) {
                return this.values[index];
            }
            index = this.nextIndices[index];
        }
        return 0.0f;
    }

    @Override
    public final boolean hasVariable(Variable variable) {
        int index = this.count;
        if (index == -1) {
            return false;
        }
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            if (this.variableIds[index] == variable.id) {
                return true;
            }
            index = this.nextIndices[index];
        }
        return false;
    }

    @Override
    public final void negate() {
        int index = this.count;
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            float[] values = this.values;
            values[index] = values[index] * (-1.0f);
            index = this.nextIndices[index];
        }
    }

    /**
     * Sets a coefficient, overwriting an existing one, while exactly zero removes the entry
     * instead. A new entry is linked right after the last entry with a smaller id, keeping the
     * list sorted, and the variable's usage count and row registration are updated.
     */
    @Override
    public final void putVariable(Variable variable, float value) {
        if (value == 0.0f) {
            removeVariable(variable, true);
            return;
        }
        Row row = this.pool;
        // An empty list puts the entry in slot 0 and starts the chain there.
        if (this.count == -1) {
            this.count = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageInRowCount++;
            variable.addToRow(row);
            this.size++;
            if (this.full) {
                return;
            }
            int newTail = this.tail + 1;
            this.tail = newTail;
            int[] ids = this.variableIds;
            if (newTail >= ids.length) {
                this.full = true;
                this.tail = ids.length - 1;
                return;
            }
            return;
        }
        int index = this.count;
        int previous = -1;
        // One pass both finds an existing entry and records the insertion point; previous stays -1
        // when every stored id is larger, so the new entry becomes the head.
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            int id = this.variableIds[index];
            int targetId = variable.id;
            if (id == targetId) {
                this.values[index] = value;
                return;
            }
            if (id < targetId) {
                previous = index;
            }
            index = this.nextIndices[index];
        }
        // Pick a free slot: after the tail, a freed slot, or grow the arrays.
        int freeIndex = this.tail + 1;
        // When full, tail names the last freed slot; if that slot has since been reused, the code
        // falls back to a scan or to growth. For example, with 8 slots all used, removing slot 3
        // sets tail to 3 and the next insert reuses it. The insert after that finds slot 3 taken,
        // sees size 8 and grows.
        if (this.full) {
            freeIndex = this.tail;
            int[] ids2 = this.variableIds;
            if (ids2[freeIndex] != -1) {
                freeIndex = ids2.length;
            }
        }
        int[] ids3 = this.variableIds;
        // A scan for a -1 slot happens only when size is below the array length, so some slot must
        // be free.
        if (freeIndex >= ids3.length && this.size < ids3.length) {
            int slot = 0;
            while (true) {
                int[] ids4 = this.variableIds;
                if (slot >= ids4.length) {
                    break;
                }
                if (ids4[slot] == -1) {
                    freeIndex = slot;
                    break;
                }
                slot++;
            }
        }
        int[] ids5 = this.variableIds;
        // Growth doubles capacity, puts the entry in the first new slot and resumes appending from
        // there; copying keeps old slot numbers, so existing links stay valid.
        if (freeIndex >= ids5.length) {
            freeIndex = ids5.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.full = false;
            this.tail = freeIndex - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[freeIndex] = variable.id;
        this.values[freeIndex] = value;
        // Splices the entry after previous, or pushes it in front of the old head.
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[freeIndex] = next[previous];
            next[previous] = freeIndex;
        } else {
            this.nextIndices[freeIndex] = this.count;
            this.count = freeIndex;
        }
        variable.usageInRowCount++;
        variable.addToRow(row);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        if (this.size >= this.variableIds.length) {
            this.full = true;
        }
        int currentTail = this.tail;
        int[] ids6 = this.variableIds;
        if (currentTail >= ids6.length) {
            this.full = true;
            this.tail = ids6.length - 1;
        }
    }

    /**
     * Unlinks the entry for variable and returns its coefficient, or 0 if it is absent. updateRow
     * decides whether the variable is detached from the owning row, and the usage count drops
     * either way.
     */
    @Override
    public final float removeVariable(Variable variable, boolean updateRow) {
        int index = this.count;
        int previous = -1;
        int counter = 0;
        while (index != -1 && counter < this.size) {
            if (this.variableIds[index] == variable.id) {
                if (index == this.count) {
                    this.count = this.nextIndices[index];
                } else {
                    int[] next = this.nextIndices;
                    next[previous] = next[index];
                }
                if (updateRow) {
                    variable.removeFromRow(this.pool);
                }
                variable.usageInRowCount--;
                this.size--;
                // Marking the slot -1 lets the free-slot search reuse it; when full, tail is
                // pointed at it for the next insert.
                this.variableIds[index] = -1;
                if (this.full) {
                    this.tail = index;
                }
                return this.values[index];
            }
            int nextIndex = this.nextIndices[index];
            counter++;
            previous = index;
            index = nextIndex;
        }
        return 0.0f;
    }

    /**
     * Lists entries in id order as " -> value : variable" pairs, giving an empty string for an
     * empty list.
     */
    @Override
    public final String toString() {
        int index = this.count;
        String text = "";
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            text = Builders.newBuilder(Builders.newBuilder(StringConcat.concat(text, " -> ")).append(this.values[index]).append(" : ").toString())
                    .append(this.variables.indexedVariables[this.variableIds[index]]).toString();
            index = this.nextIndices[index];
        }
        return text;
    }

    /**
     * Adds to a coefficient instead of replacing it. Amounts within 0.001 of zero are ignored, and
     * a sum landing within 0.001 counts as 0 and unlinks the entry. For example, 0.5 plus -0.4995
     * leaves 0.0005 and removes the variable. A new variable is inserted as in putVariable.
     */
    @Override
    public final void addVariable(Variable variable, float value, boolean updateRow) {
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        Row row = this.pool;
        if (this.count == -1) {
            this.count = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageInRowCount++;
            variable.addToRow(row);
            this.size++;
            if (this.full) {
                return;
            }
            int newTail = this.tail + 1;
            this.tail = newTail;
            int[] ids = this.variableIds;
            if (newTail >= ids.length) {
                this.full = true;
                this.tail = ids.length - 1;
                return;
            }
            return;
        }
        int index = this.count;
        int previous = -1;
        for (int counter = 0; index != -1 && counter < this.size; counter++) {
            int id = this.variableIds[index];
            int targetId = variable.id;
            if (id == targetId) {
                float[] values = this.values;
                float sum = values[index] + value;
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                values[index] = sum;
                // A zeroed entry is unlinked, detached from the row when updateRow is set, and
                // recorded in tail when the arrays are full.
                if (sum == 0.0f) {
                    if (index == this.count) {
                        this.count = this.nextIndices[index];
                    } else {
                        int[] next = this.nextIndices;
                        next[previous] = next[index];
                    }
                    if (updateRow) {
                        variable.removeFromRow(this.pool);
                    }
                    if (this.full) {
                        this.tail = index;
                    }
                    variable.usageInRowCount--;
                    this.size--;
                    return;
                }
                return;
            }
            if (id < targetId) {
                previous = index;
            }
            index = this.nextIndices[index];
        }
        // Pick a free slot: after the tail, a freed slot, or grow the arrays.
        int freeIndex = this.tail + 1;
        if (this.full) {
            freeIndex = this.tail;
            int[] ids2 = this.variableIds;
            if (ids2[freeIndex] != -1) {
                freeIndex = ids2.length;
            }
        }
        int[] ids3 = this.variableIds;
        if (freeIndex >= ids3.length && this.size < ids3.length) {
            int slot = 0;
            while (true) {
                int[] ids4 = this.variableIds;
                if (slot >= ids4.length) {
                    break;
                }
                if (ids4[slot] == -1) {
                    freeIndex = slot;
                    break;
                }
                slot++;
            }
        }
        int[] ids5 = this.variableIds;
        if (freeIndex >= ids5.length) {
            freeIndex = ids5.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.full = false;
            this.tail = freeIndex - 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[freeIndex] = variable.id;
        this.values[freeIndex] = value;
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[freeIndex] = next[previous];
            next[previous] = freeIndex;
        } else {
            this.nextIndices[freeIndex] = this.count;
            this.count = freeIndex;
        }
        variable.usageInRowCount++;
        variable.addToRow(row);
        this.size++;
        if (!this.full) {
            this.tail++;
        }
        int currentTail = this.tail;
        int[] ids6 = this.variableIds;
        if (currentTail >= ids6.length) {
            this.full = true;
            this.tail = ids6.length - 1;
        }
    }
}
