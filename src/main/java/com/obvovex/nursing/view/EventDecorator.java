/*
 * Puts a colored dot on chosen days of a MaterialCalendarView: shouldDecorate checks each day
 * against the stored set, and decorate adds the dot span to the days that pass.
 */
package com.obvovex.nursing.view;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

	private int color;
	private HashSet<CalendarDay> dates;

	public EventDecorator(int color, Collection<CalendarDay> dates) {
		this.color = color;
		// Copied into a HashSet, so later changes to the caller's collection don't alter which
		// days get dots.
		this.dates = new HashSet<CalendarDay>(dates);
	}

	@Override
	public void decorate(DayViewFacade view) {
		view.addSpan(new DotSpan(8, color));
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		return dates.contains(day);
	}
}
