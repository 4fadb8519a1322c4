/*
 * Guava predicates that classify decorations by the prefix of spriteName.
 */
package com.galverio.typeraiders;

import com.google.common.base.Predicate;

public class BuildingDecorationFilters
{
    public static Predicate<BuildingDecoration> isFacade = new Predicate<BuildingDecoration>()
    {
        @Override
        public boolean apply(BuildingDecoration d)
        {
            // "facade" or "facade2" match, but names such as "facade_shadow_left" do not, so
            // shadow decorations are never taken for the facade.
            return d.spriteName.startsWith("facade") && !d.spriteName.startsWith("facade_");
        }
    };
    
    public static Predicate<BuildingDecoration> isWindow = new Predicate<BuildingDecoration>()
    {
        @Override
        public boolean apply(BuildingDecoration d)
        {
            // Window holes are excluded so that broken windows are not counted again as windows.
            return d.spriteName.startsWith("window") && !d.spriteName.startsWith("windowhole");
        }
    };
}
