package qnext.external.services.poker.com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;

/**
 * This layout puts all its components (just one at the moment)
 * in the center of container's viewport, re-sized so the WIDTH/HEIGHT
 * ratio is kept constant, as specified by the local (ratio) value. 
 */
public class CenterRectangleLayout implements LayoutManager2, Serializable {

	/**
	 * When true, invalidateLayout does nothing, so the child keeps its current bounds.
	 */
	private boolean locked; // no more revalidations

/** 
 * LayoutManager2 implementation ========================== 
 * 
 * 1. we're skipping add(comp) as we'll only have 1 component.
 * and has to retain same size ratio specified by ratio.
 * 
 * 2. Layout - we don't use constraints object at all.
 */ 
	
	public CenterRectangleLayout() {
		locked = false; // yes, we will invalidate layout and then re-layout container
	}
	
	public void addLayoutComponent(String name, Component comp){}
	
	public void removeLayoutComponent(Component comp){}
	
	public Dimension preferredLayoutSize(Container parent) {
		return null;
	}
	
	public Dimension minimumLayoutSize(Container parent) {
		return null;
	}
		
	/**
	 * Sizing is done in invalidateLayout instead, which AWT calls when the container is
	 * invalidated.
	 */
	public void layoutContainer(Container parent) { }

/** LayoutManager2 implementation - the rest is no-op */
	
	public void addLayoutComponent(Component comp, Object constraints){}
	
	public Dimension maximumLayoutSize(Container target){ return null; }
	
	public float getLayoutAlignmentX(Container target){ return 0; }
	
	public float getLayoutAlignmentY(Container target){ return 0; }

/** = rest of this is public API	===============  */

	public void setLocked(boolean value){ locked = value; }
	
	public void invalidateLayout(Container c) {

		if (locked) return;
		
		String name;
		// The container is named "R" while its child is moved. setLocation and setSize invalidate
		// the container again and call back here, so this check stops the re-entry; the name is
		// cleared to null at the end.
		if ((name=c.getName()) != null && name.compareTo("R") == 0) return; // we already know
		
		// we use relative coord system here - Container has its origin in (0,0)
		
		int x=0, y=0; // center-ed x,y and w,h
		int w, h;
		Insets insets = c.getInsets();
		Component m;
		
		// Only a container with exactly one child is laid out; others are left untouched.
		if (c.getComponentCount() != 1) return;

	// set it to "R" some times - we assume that there won't be a Component with this name
		c.setName("R");
	
	// I. get & adjust client area
		Dimension dim = c.getSize();
		dim.width -= (insets.left + insets.right);
		dim.height -= (insets.top + insets.bottom);
	
		// The child keeps this width/height ratio.
		double ratio = 1.3678861788617886;
		
	// II. resize m to occupy the whole client area
		if (ratio > (double)dim.width/dim.height) {
			// adjust the height
			w = dim.width;
			// The area is narrower than the ratio, so the child gets full width and reduced
			// height: 400x400 gives 400x292 at y 54.
			h = (int)(w/ratio);

			// center vertically
			y = (dim.height - h)/2;
		} else {
			// adjust the width
			h = dim.height;
			// The area is wider than the ratio, so the child gets full height and reduced width:
			// 1000x500 gives 683x500 at x 158.
			w = (int)(h*ratio);

			// center horizontally
			x = (dim.width - w)/2;
		}
	// 2.1 center the component; absolute coord system here
		m = c.getComponent(0);
		// Insets are added back so the position is measured from the container's own origin.
		m.setLocation(x+insets.left, y+insets.top);
		m.setSize(w, h);
	
	// IV. select the current component
		c.setName(null); m.setName("M");
	}
}
