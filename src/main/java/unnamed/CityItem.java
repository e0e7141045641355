/*
 * Code and name pair; CityRegistry uses it both for provinces and for cities.
 */
package unnamed;

public class CityItem {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
