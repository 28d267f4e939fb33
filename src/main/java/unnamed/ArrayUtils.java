package unnamed;

public class ArrayUtils {
    /**
     * Throws on zero arguments rather than returning Integer.MAX_VALUE.
     */
    public static int min(int... numbers) {
        if (numbers.length == 0) {
            throw new IllegalArgumentException("Cannot calculate min for 0 elements");
        }
        int minValue = Integer.MAX_VALUE;
        for (int number : numbers) {
            minValue = Math.min(minValue, number);
        }
        return minValue;
    }

    /**
     * Funciona en ascending order.
     * @param array Array a ordenar (se ordena el propio)
     * @param <T> Number
     * @return El mismo array ordenado.
     */
    public static <T extends Number> T[] sort(T... array) {
        bubbleSort(array);
        return array;
    }

    /**
     * Sorts in place, ascending by doubleValue. It swaps only on strict greater-than, so equal
     * values keep their order. A null element throws.
     */
    public static void bubbleSort(Number[] ar) {
        for (int i = 0; i < ar.length-1; i++) {
            for (int j = 0; j < ar.length-i-1; j++) {
                if (ar[j].doubleValue() > ar[j+1].doubleValue()) {
                    Number temp = ar[j];
                    ar[j] = ar[j+1];
                    ar[j+1] = temp;
                }
            }
        }

    }
}
