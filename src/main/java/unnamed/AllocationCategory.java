/*
 * Plain mutable holder for one allocation category: a name, percent, rank and product list set at
 * construction, plus an amount and a weight that stay 0 until their setters are called. Getters
 * and setters read and write the fields directly.
 */
package unnamed;

import cn.fennevik.net.api2.content.AssetAllocationModel;

import java.util.List;

public class AllocationCategory {

    private String name;


    private double percent;


    private double amount;

    /**
     * The constructor and the setter keep the caller's list itself, not a copy, so later changes
     * to that list show through getProducts.
     */
    private List<AssetAllocationModel.CategoryListBean.ProductListBean> products;


    /**
     * The initial 0 never survives construction, because the only constructor assigns rank.
     */
    private int rank = 0;


    private double weight = 0;


    public AllocationCategory(String name, double percent, int rank, List<AssetAllocationModel.CategoryListBean.ProductListBean> products) {
        this.name = name;
        this.percent = percent;
        this.rank = rank;
        this.products = products;
    }

    public List<AssetAllocationModel.CategoryListBean.ProductListBean> getProducts() {
        return products;
    }

    public void setProducts(List<AssetAllocationModel.CategoryListBean.ProductListBean> products) {
        this.products = products;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
