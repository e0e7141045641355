package unnamed;

/**
 * 滚轮的适配器 可以自定义数据类型
 */
public interface WheelAdapter<T> {

    /**
     * 数据适配器的长度
     */
    int getCount();

    /**
     * The shown implementations are raw and take Object here.
     */
    int indexOf(T o);

    /**
     * 获取指定索引的数据项。
     * @param index 索引
     */
    T getItem(int index);
}
