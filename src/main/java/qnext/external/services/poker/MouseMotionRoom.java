/*
 * Mouse-move handler for the poker room image. It hit-tests the pointer against eight seat zones
 * scaled to the displayed room width. When the pointer enters a new chair that the local player
 * may take, it places the two selector images beside that seat and shows them once a leader is
 * defined. Leaving every zone hides both selectors and resets the cursor. Each visibility change
 * is wrapped in setLayoutsLocked true/false on the shared frame layout.
 */
package qnext.external.services.poker;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import qnext.external.services.poker.com.ComponentMap2D;

public class MouseMotionRoom implements MouseMotionListener
{
	/**
	 * Chair index under the pointer at the last move, or -1 when it was over no seat zone.
	 */
	public byte iChairInd = -1;
	private FrameLayout frameLayout = null;

	public MouseMotionRoom(FrameLayout frameLayout)
	{
		this.frameLayout = frameLayout;

	}

	public void mouseDragged(MouseEvent evt)
	{

	}

	public void mouseMoved(MouseEvent evt)
	{
		double dResizeRation;
		byte chairInd = -1;

		int x = evt.getPoint().x;
		int y = evt.getPoint().y;

		// Scale from map coordinates to screen pixels. For example, a display twice the reference
		// width turns a zone corner at (100, 50) into (200, 100).
		dResizeRation = frameLayout.pokerRoom.imageRoomDisplay.getWidth()
				/ ComponentMap2D.ROOM_SIZE_X;

		// Seats are fixed at eight. The first zone that contains the point wins.
		for (byte i = 0; i < 8; i++) {
			int x1 = (int) (dResizeRation * frameLayout.pokerRoom.componentMap2D.seatZoneFromXY[i][0]);
			int y1 = (int) (dResizeRation * frameLayout.pokerRoom.componentMap2D.seatZoneFromXY[i][1]);

			int x2 = (int) (dResizeRation * frameLayout.pokerRoom.componentMap2D.seatZoneToXY[i][0]);
			int y2 = (int) (dResizeRation * frameLayout.pokerRoom.componentMap2D.seatZoneToXY[i][1]);

			// Comparisons are strict, so a point lying exactly on a zone edge counts as outside
			// it.
			if (x > x1 && y > y1 && x < x2 && y < y2) {
				chairInd = i;
				break;
			}
		}

		// No seat is under the pointer, so both selectors are hidden, the chair is forgotten and
		// the default cursor is restored.
		if (chairInd < 0) {
			frameLayout.setLayoutsLocked(true);
			frameLayout.pokerRoom.imageMenWomenSelect[0].setVisible(false);
			frameLayout.pokerRoom.imageMenWomenSelect[1].setVisible(false);
			frameLayout.setLayoutsLocked(false);
			iChairInd = -1;
			evt.getComponent().setCursor(
					Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return;
		}

		// Further moves inside the same chair change nothing, so selectors are only rebuilt when a
		// different chair is entered.
		if (iChairInd == chairInd)
			return;
		else
			iChairInd = chairInd;

		// The previous chair's selectors go; an offered chair shows them again below.
		frameLayout.setLayoutsLocked(true);
		frameLayout.pokerRoom.imageMenWomenSelect[0].setVisible(false);
		frameLayout.pokerRoom.imageMenWomenSelect[1].setVisible(false);
		frameLayout.setLayoutsLocked(false);

		// Selectors are offered only for an empty seat, and only while the local player holds no
		// seat (a negative own seat index).
		if (frameLayout.gamePoker.pokerTable.seats[iChairInd].isSeatEmpty()
				&& frameLayout.gamePoker.iMySeatInd < 0) {

			// A seat reserved for someone else ends here, leaving both selectors hidden.
			if (frameLayout.gamePoker.pokerTable.seats[iChairInd]
					.isSeatReserved()) {
				if (!frameLayout.pokerRoom.isSeatReservedForMe(iChairInd))
					return;
			}

			// Bounds travel as an "x,y,w,h" string in the component name. With seatSelectXY (300,
			// 120), the first selector gets "300,120,W,H" and the second, built below, gets
			// "300+W,120,W,H", one selector width to the right.
			String menSelectBounds = 
				Integer.toString
					(frameLayout.pokerRoom.componentMap2D.seatSelectXY[iChairInd][0]) +
				"," +
				Integer.toString
					(frameLayout.pokerRoom.componentMap2D.seatSelectXY[iChairInd][1]) +
					"," +
				Integer.toString
					(ComponentMap2D.SEAT_SELECT_SIZE_X) + "," + Integer.toString(ComponentMap2D.SEAT_SELECT_SIZE_Y);

			frameLayout.pokerRoom.imageMenWomenSelect[0].setName(menSelectBounds);
			// Without a defined leader the bounds are still set, but the selectors stay hidden.
			if (frameLayout.gamePoker.bLeaderDefined)
				frameLayout.pokerRoom.imageMenWomenSelect[0].setVisible(true);

			String womenSelectBounds = 
				Integer.toString
				(frameLayout.pokerRoom.componentMap2D.seatSelectXY[iChairInd][0] + ComponentMap2D.SEAT_SELECT_SIZE_X) +
				"," +
				Integer.toString
					(frameLayout.pokerRoom.componentMap2D.seatSelectXY[iChairInd][1]) +
					"," +
				Integer.toString
					(ComponentMap2D.SEAT_SELECT_SIZE_X) + "," + Integer.toString(ComponentMap2D.SEAT_SELECT_SIZE_Y);

			frameLayout.pokerRoom.imageMenWomenSelect[1].setName(womenSelectBounds);
			if (frameLayout.gamePoker.bLeaderDefined)
				frameLayout.pokerRoom.imageMenWomenSelect[1].setVisible(true);

		}
	}

}
