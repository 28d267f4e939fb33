package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ListUtils {
    /**
     * Intersect two collection which can contain repeated values
     * ([1,2,2,3] U [2,2,2,3,3,4] = [2,2,3]) by looking the minimum repeated
     *
     * @param c1 first collection
     * @param c2 second collection
     * @return commond items with the same repetition number
     */
    public static Collection intersectWithCounts(Collection c1, Collection c2) {
        ArrayList result = new ArrayList();
        Map occurrences1 = countOccurrences(c1);
        Map occurrences2 = countOccurrences(c2);
        // The set holds distinct items from both sides. An item on one side only gets min(n, 0) =
        // 0 copies and is skipped.
        Set commonSet = new HashSet(c1);
        commonSet.addAll(c2);
        Iterator commonIterator = commonSet.iterator();
        while (commonIterator.hasNext()) {
            Object fromCommon = commonIterator.next();
            // For the example: 2 gives min(2,3)=2 copies, 3 gives min(1,2)=1, and 1 and 4 give 0.
            // Output order follows HashSet iteration, not input order.
            final int c = ArrayUtils.min(new int[]{getCount(fromCommon, occurrences1), getCount(fromCommon, occurrences2)});
            for (int i = 0; i < c; i++) {
                result.add(fromCommon);
            }
        }
        return result;
    }

    /**
     * Return a map with the entries in the collection and how many times they repeats
     */
    public static Map countOccurrences(Collection c) {
        // Counting relies on equals and hashCode. Null elements are counted under the null key.
        HashMap map = new HashMap();
        Iterator iterator = c.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Integer count = (Integer) map.get(obj);

            if (count == null) {
                map.put(obj, new Integer(1));
            } else {
                map.put(obj, new Integer(count.intValue() + 1));
            }
        }

        return map;
    }

    private static final int getCount(Object element, Map counters) {
        try {
            // A missing element makes get return null, and unboxing then throws, which is mapped
            // to 0.
            Integer count = (Integer) counters.get(element);
            return count.intValue();
        } catch (NullPointerException npe) {
            return 0;
        } catch (NoSuchElementException nsee) {
            return 0;
        }
    }
}
