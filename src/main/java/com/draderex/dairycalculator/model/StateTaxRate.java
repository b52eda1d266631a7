/*
 * Fixed list of regions, each with a display name and two rates written as decimal text such as
 * "0.21". Values are set once in the constructor and only read back through the getters.
 */
package com.draderex.dairycalculator.model;

public enum StateTaxRate {

    TELANGANA("Telangana", "0.21", "0.36"),
    AP("AP", "0.21", "0.36"),
    MAHARASTRA("Maharastra", "0.21", "0.36"),
    GUJARAT("Gujarat", "0.21", "0.36"),
    TAMILNADU("Tamilnadu", "0.20", "0.36"),
    KARNATAKA("Karnataka", "0.25", "0.35"),
    KERALA("Kerala", "0.20", "0.50"),
    PUNJAB("Punjab", "0.20", "0.29"),
    RAJASTAN("Rajastan", "0.21", "0.66"),
    UP("UP", "0.20", "0.29"),
    WEST_BENGAL("West Bengal", "0.21", "0.36"),
    ORISSA("Orissa", "0.21", "0.36"),
    WAMUL("WAMUL, Assam", "0.20", "0.66"),
    GOA("GOA", "0.21", "0.36"),
    MADHYA_PRADESH("Madhya Pradesh", "0.20", "0.70"),
    HARYANA("Haryana", "0.20", "0.29"),
    BIS("BIS", "0.25", "0.44"),
    PATALIPUTRA_BIHAR("Pataliputra (Bihar)", "0.20", "0.14"),
    REST_OF_BIHAR("Rest of Bihar", "0.20", "0.66");

    private String name;
    /**
     * Rates stay as the exact strings in the constant list, so "0.20" keeps its trailing zero; no
     * numeric check is done here.
     */
    private String rateA;
    private String rateB ;

    /**
     * Enum constructors are implicitly private, so these entries are the only instances.
     */
    StateTaxRate(String name,String rateA,String rateB){
        this.name = name;
        this.rateA = rateA;
        this.rateB = rateB;
    }

    public String getName() {
        return name;
    }

    public String getRateA() {
        return rateA;
    }

    public String getRateB() {
        return rateB;
    }

}
