/*
 * Produces the names of all catalog entries in sorted order. invoke reads Catalog.entries and
 * sorts a new list with EntryComparator, leaving the source untouched. It then copies each entry's
 * name, in that order, into a fresh ArrayList.
 */
package app.uri;

import catalog.Catalog;
import catalog.CatalogEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SortedNamesProvider implements Function0 {
    @Override
    public Object invoke() {
        List sorted = CollectionsKt.sortedWith((List) Catalog.entries.getValue(), new EntryComparator<>());
        ArrayList arrayList = new ArrayList();
        int size = sorted.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((CatalogEntry) sorted.get(i)).getName());
        }
        return arrayList;
    }
}
