/*
 * Generic mutable pair of an int code and an optional value; the one-argument constructor leaves
 * the value null. StatusCodes lists the seven plain codes 1 to 7, which carry no meaning in this
 * code, and nothing checks that code is one of them.
 */
package unnamed;

public class ValueHolder<T> {

    public interface StatusCodes {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
    }

    private int code;

    private T value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ValueHolder(int code) {
        this.code = code;
    }

    public ValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
