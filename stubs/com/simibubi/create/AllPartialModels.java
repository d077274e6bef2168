// Stand-in for Create.
package com.simibubi.create;
public class AllPartialModels {
    /**
     * A string here, where Create holds a PartialModel.
     */
    public static final String SHAFT_HALF = "create:block/shaft_half";
}
