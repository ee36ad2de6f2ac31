/*
 * Drives the poker table's frame-by-frame animations: the dealer button moving, hole cards being
 * dealt, flop, turn and river cards sliding in, folded cards flying off, bet chips sweeping into
 * pots, and pots sweeping to winners. Each start or set method computes per-frame pixel steps from
 * the room's unscaled coordinates times the room scale, and resets the frame counter. The matching
 * tick method is called once per timer tick; it moves the components by one step until its frame
 * limit, then updates game state. When an animation finishes, advanceAnimationStep promotes
 * gamePoker.pendingAnimationInd into gamePoker.animationStep, or sets it to -1. Every component
 * move is wrapped in setLayoutsLocked(true) and setLayoutsLocked(false).
 */
package qnext.external.services.poker.com;

import java.awt.Point;

import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Ind;

public class PokerAnimation {

    private FrameLayout frameLayout;
    private GamePoker gamePoker;
    private PokerTable pokerTable;

    /**
     * The dealer, hole-card, community-card, pot and chip animations all share this counter, so
     * starting one resets the progress of any other.
     */
    private int frame, frameTotal;
    /**
     * Per-frame pixel offsets for imageTrackObject[0]. The dealer and hole-card ticks subtract
     * them, and the community-card ticks add them.
     */
    private int stepX, stepY;

    /**
     * Seat whose card is currently in flight, or -1 before the first card and after dealing ends.
     */
    private int dealingSeat = -1;

    /**
     * Slot passed to the last startCommunityCard call; tickFlopAnimation uses 0 to tell its first
     * pass from its second.
     */
    private int communityStage;

    // pot and chip collection animation
    private int[] chipStepX, chipStepY;
    private Point[] chipPositions;

    // fold animation
    private int[] seatFoldFrame; // current animation frame for each seat
    /**
     * Per-seat offsets, so several seats can fold at the same time without sharing a step.
     */
    private int[] foldStepX, foldStepY;

    /**
     * Moves the dealer button on frames 1 to frameTotal-1 only while animation is on. At frame ==
     * frameTotal it hides the moving copy, draws the real dealer component and finishes, whether
     * or not animation is on. Later ticks do nothing, because neither branch matches.
     */
    public void tickDealerTurnAnimation() {
        frame++;
        if (frame < frameTotal) {
            if (frameLayout.bAnimationOn) {
                Point p = frameLayout.pokerRoom.imageTrackObject[0].getLocation();
                p.x = p.x - stepX;
                p.y = p.y - stepY;
                frameLayout.setLayoutsLocked(true);
                frameLayout.pokerRoom.imageTrackObject[0].setLocation(p);
                frameLayout.setLayoutsLocked(false);
            }
        } else if (frame == frameTotal) {
            frameLayout.setLayoutsLocked(true);
            frameLayout.pokerRoom.imageTrackObject[0].setVisible(false);
            frameLayout.setLayoutsLocked(false);
            frameLayout.pokerRoom.drawDealerComponent();
            // Only the leader moves the game into the hand; every client still advances its own
            // animation step below.
            if (gamePoker.bIAmLeader) {
                gamePoker.gameStatus = Ind.GAME_HAND;
                gamePoker.setGameStep(Ind.STEP_DEALER_DONE);
                gamePoker.bNeedStepAdvance = true;
            }
            advanceAnimationStep();
        }
    }

    /**
     * Per-seat arrays are sized for 8 seats, matching the seat loops in every tick method.
     */
    public PokerAnimation(FrameLayout f, GamePoker gp, PokerTable pt) {
        frameLayout = f;
        gamePoker = gp;
        pokerTable = pt;

        chipStepX = new int[8];
        chipStepY = new int[8];

        seatFoldFrame = new int[8];

        foldStepX = new int[8];
        foldStepY = new int[8];
        for (byte i = 0; i < 8; i++) {
            // 11 marks a seat with no fold running, because tickFoldAnimation skips any seat at 10
            // or above. initAnimateDoFold restarts a seat at 0.
            seatFoldFrame[i] = 11;
        }
        chipPositions = new Point[11];
        for (byte i = 0; i < 11; i++) {
            chipPositions[i] = new Point();
        }
    }

    /**
     * Steps winners' pots toward their seats on frames 1 to TIKS_ANIMATION_POT_WINER-1. Once the
     * limit is reached, it either queues collection of the next lower pot or ends the hand. A pot
     * moves only for a winning seat whose iPotInd is at or above the active pot, using that seat's
     * steps from startPotCollection.
     */
    final void tickPotCollection() {
        frame++;
        if (frame < Ind.TIKS_ANIMATION_POT_WINER) {
            for (int i = 0; i < 8; i++) {
                if (pokerTable.seats[i].bWinGame) {
                    int iPotInd = pokerTable.seats[i].iPotInd;
                    // Pots above the active index were given the active pot's location in
                    // startPotCollection, so they travel from the same point.
                    if (iPotInd >= pokerTable.iActivePotInd) {
                        for (int j = 0; j < 4; j++) {
                            for (int k = 0; k < 4; k++) {
                                Point p = frameLayout.pokerRoom.imagePotChips[iPotInd][j][k].getLocation();
                                p.x = p.x - chipStepX[i];
                                p.y = p.y - chipStepY[i];
                                frameLayout.setLayoutsLocked(true);
                                frameLayout.pokerRoom.imagePotChips[iPotInd][j][k].setLocation(p);
                                frameLayout.setLayoutsLocked(false);
                            }
                        }
                        Point p = frameLayout.pokerRoom.textPotDollars[iPotInd].getLocation();
                        p.x -= chipStepX[i];
                        p.y -= chipStepY[i];
                        frameLayout.setLayoutsLocked(true);
                        frameLayout.pokerRoom.textPotDollars[iPotInd].setLocation(p);
                        frameLayout.setLayoutsLocked(false);
                    }
                }
            }
        } else {
            // advanceAnimationStep runs first, and the assignment to animationStep below then
            // overrides its choice when more pots remain.
            advanceAnimationStep();
            frameLayout.pokerRoom.drawDollars();
            // Pots are collected from the highest index down to 0, one per pass. With
            // iActivePotInd 2, pots 2, 1 and 0 are collected in turn, and only after pot 0 does
            // the hand finish with TICKS_DELAY_WIN.
            if (pokerTable.iActivePotInd > 0) {
                gamePoker.setDelayOn(Ind.TICKS_DELAY_POT);
                pokerTable.iActivePotInd--;
                pokerTable.bBetCircleFinished = true;
                gamePoker.animationStep = Ind.ANIMATION_POT_WINER_START;
            } else {
                gamePoker.setDelayOn(Ind.TICKS_DELAY_WIN);
                gamePoker.gameStatus = Ind.GAME_FINISH_HAND;
                gamePoker.setGameStep(Ind.STEP_NONE);
            }
        }
    }

    /**
     * Prepares pot collection for pokerTable.iActivePotInd and must run before tickPotCollection,
     * which reads chipStepX and chipStepY. It resets frame to 0 for the pot pass.
     */
    final void startPotCollection() {
        double factor = frameLayout.pokerRoom.getRoomScale();
        frameLayout.pokerRoom.rescalePotComponents(pokerTable.iActivePotInd);
        // copy the active pot's components onto every following pot
        for (int i = pokerTable.iActivePotInd + 1; i < 8; i++) {
            PokerRoom pr = frameLayout.pokerRoom;
            int src = pokerTable.iActivePotInd;
            pr.textPotDollars[i].setLocation(pr.textPotDollars[src].getLocation());
            pr.textPotDollars[i].setSize(pr.textPotDollars[src].getSize());
            // Clearing the name drops the layout string; tickChipCollection shows that these names
            // hold unscaled "x,y,w,h" values.
            pr.textPotDollars[i].setName(null);
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 4; k++) {
                    pr.imagePotChips[i][j][k].setLocation(pr.imagePotChips[src][j][k].getLocation());
                    pr.imagePotChips[i][j][k].setSize(pr.imagePotChips[src][j][k].getSize());
                    pr.imagePotChips[i][j][k].setName(null);
                }
            }
        }

        for (int i = 0; i < 8; i++) {
            int iPotInd = pokerTable.seats[i].iPotInd;
            // Steps are computed for every seat on or above the active pot, winner or not;
            // tickPotCollection filters by bWinGame.
            if (iPotInd >= pokerTable.iActivePotInd) {
                // count pot components location even if animation is turned off
                double fX = frameLayout.pokerRoom.componentMap2D.seatBetFromXY[pokerTable.iActivePotInd][0] * factor;
                double fY = frameLayout.pokerRoom.componentMap2D.seatBetFromXY[pokerTable.iActivePotInd][1] * factor;
                // Difference is taken in scaled pixels, then integer-divided, truncating toward
                // zero. For example, pot x 300, timer x 95, scale 1 and 10 ticks gives 205 / 10 =
                // 20, so each tick subtracts 20 and the pot moves toward the seat's timer.
                chipStepX[i] = ((int) (fX - frameLayout.pokerRoom.componentMap2D.seatTimerXY[i][0] * factor)) / Ind.TIKS_ANIMATION_POT_WINER;
                chipStepY[i] = ((int) (fY - frameLayout.pokerRoom.componentMap2D.seatTimerXY[i][1] * factor)) / Ind.TIKS_ANIMATION_POT_WINER;
            }
        }
        frame = 0;
        frameTotal = Ind.TIKS_ANIMATION_POT_WINER;
    }

    /**
     * Computes, for every seat, the per-frame offset from its stake position to the bet position
     * of its own pot. It must precede tickChipCollection, which adds these offsets.
     */
    final void startChipCollection() {
        double factor = frameLayout.pokerRoom.getRoomScale();

        for (int i = 0; i < 8; i++) {
            int iPotInd = pokerTable.seats[i].iPotInd;
            double fX = frameLayout.pokerRoom.componentMap2D.seatBetFromXY[iPotInd][0] * factor;
            double fY = frameLayout.pokerRoom.componentMap2D.seatBetFromXY[iPotInd][1] * factor;
            // Example: pot bet x 300, stake x 100, scale 1.5 and 10 ticks gives (int)(450 - 150) /
            // 10 = 30 pixels per tick toward the pot.
            chipStepX[i] = ((int) (fX - frameLayout.pokerRoom.componentMap2D.seatStakeXY[i][0] * factor)) / Ind.TIKS_ANIMATION_CHIPS_POT;
            chipStepY[i] = ((int) (fY - frameLayout.pokerRoom.componentMap2D.seatStakeXY[i][1] * factor)) / Ind.TIKS_ANIMATION_CHIPS_POT;
        }
        // Chip image names are cleared only when animation is on; tickChipCollection rebuilds them
        // when the chips finish moving.
        if (frameLayout.bAnimationOn) {
            PokerRoom pr = frameLayout.pokerRoom;
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 4; j++) {
                    pr.imageChips[i][j].setName(null);
                }
            }
        }
        frame = 0;
        frameTotal = Ind.TIKS_ANIMATION_CHIPS_POT;
    }

    /**
     * Moves each seat's four chip images for frames 1 to TIKS_ANIMATION_CHIPS_POT inclusive. The
     * next tick moves the stakes into the pot and resumes gamePoker at postAnimationStep.
     */
    final void tickChipCollection() {
        frame++;
        if (frame <= Ind.TIKS_ANIMATION_CHIPS_POT) {
            for (int i = 0; i < 8; i++) {
                // A stake below 0.001 counts as no bet, so that seat's chips stay still.
                if (!(pokerTable.seats[i].stake < 0.001)) {
                    if (frameLayout.bAnimationOn) {
                        for (int j = 0; j < 4; j++) {
                            Point p = frameLayout.pokerRoom.imageChips[i][j].getLocation();
                            p.x += chipStepX[i];
                            p.y += chipStepY[i];
                            frameLayout.setLayoutsLocked(true);
                            frameLayout.pokerRoom.imageChips[i][j].setLocation(p);
                            frameLayout.setLayoutsLocked(false);
                        }
                    }
                }
            }
        } else {
            // Chips are hidden before stakesToPot so that no moved chip image stays on screen once
            // the stakes join the pot.
            frameLayout.pokerRoom.hideAllChipImages();
            pokerTable.stakesToPot();
            // reset the chip layout strings to the stake positions
            PokerRoom pr = frameLayout.pokerRoom;
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 4; j++) {
                    // These are unscaled "x,y,w,h" values, with chips 22 wide and spaced by
                    // seatDealerDirection. For example, stake x 100, direction -1, j = 2 gives x 56.
                    String s = Integer.toString(pr.componentMap2D.seatStakeXY[i][0] + j * pr.componentMap2D.seatDealerDirection[i] * 22)
                            + "," + Integer.toString(pr.componentMap2D.seatStakeXY[i][1]) + "," + Integer.toString(ComponentMap2D.STAKE_CHIPS_SIZE_X) + ","
                            + Integer.toString(ComponentMap2D.STAKE_CHIPS_SIZE_Y);
                    pr.imageChips[i][j].setName(s);
                }
            }
            // Every client, leader or not, resumes the game at the step saved in
            // postAnimationStep.
            gamePoker.bNeedStepAdvance = true;
            gamePoker.gameSteps = gamePoker.postAnimationStep;
            advanceAnimationStep();
        }
    }

    /**
     * Starts one seat's fold, moving its hand cards from the seat label toward the unscaled point
     * 320,83, where the dealer button starts by default. Card names are cleared while the cards
     * fly when animation is on; tickFoldAnimation restores them at the end.
     */
    public void initAnimateDoFold(int seat) {
        double factor = frameLayout.pokerRoom.getRoomScale();
        int dx = 320 - frameLayout.pokerRoom.componentMap2D.seatLabelXY[seat][0];
        int dy = 83 - frameLayout.pokerRoom.componentMap2D.seatLabelXY[seat][1];
        // Example: label x 120, scale 1 and 10 ticks gives (320 - 120) / 10 = 20 pixels added per
        // frame.
        foldStepX[seat] = ((int) (dx * factor)) / Ind.TIKS_ANIMATION_DO_FOLD;
        foldStepY[seat] = ((int) (dy * factor)) / Ind.TIKS_ANIMATION_DO_FOLD;
        if (frameLayout.bAnimationOn) {
            frameLayout.pokerRoom.clearHandCardNames(seat);
        }
        // Setting 0 makes tickFoldAnimation pick this seat up on its next call; a second call for
        // the same seat restarts its count.
        seatFoldFrame[seat] = 0;
    }

    /**
     * Advances every seat whose fold is running. The per-seat counters are independent of the
     * shared frame field, so a fold can overlap another animation.
     */
    final void tickFoldAnimation() {
        for (int i = 0; i < 8; i++) {
            // A seat is animating only while its frame is below 10. Frames 1 to 9 move its
            // cards, and reaching 10 hides the hand and ends the fold. Several seats can fold at
            // once, and each one that finishes calls advanceAnimationStep once.
            if (seatFoldFrame[i] < Ind.TIKS_ANIMATION_DO_FOLD) {
                seatFoldFrame[i]++;
                if (seatFoldFrame[i] >= Ind.TIKS_ANIMATION_DO_FOLD) {
                    // finish series of animations
                    advanceAnimationStep();
                    frameLayout.pokerRoom.hideHandCard(i);
                    frameLayout.pokerRoom.restoreHandCardNames(i);

                } else {
                    if (frameLayout.bAnimationOn) {
                        // Only the first iHandCardsNum dealt-card images move, so unused card
                        // slots are left where they are.
                        for (int j = 0; j < gamePoker.iHandCardsNum; j++) {
                            Point p = frameLayout.pokerRoom.imageDealCards[i][j].getLocation();
                            p.x = p.x + foldStepX[i];
                            p.y = p.y + foldStepY[i];
                            frameLayout.setLayoutsLocked(true);
                            frameLayout.pokerRoom.imageDealCards[i][j].setLocation(p);
                            frameLayout.setLayoutsLocked(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Slides the tracked card right by stepX for frames 1 to TIKS_ANIMATION_FLOP. The flop runs as
     * two passes: the end of the stage 0 pass starts a stage 1 pass showing communityCards[2]. The
     * end of that pass draws slot 2 and opens the second betting round.
     */
    final void tickFlopAnimation() {
        frame++;
        if (frame <= Ind.TIKS_ANIMATION_FLOP) {
            if (frameLayout.bAnimationOn) {
                Point p = frameLayout.pokerRoom.imageTrackObject[0].getLocation();
                p.x = p.x + stepX;
                frameLayout.setLayoutsLocked(true);
                frameLayout.pokerRoom.imageTrackObject[0].setLocation(p);
                frameLayout.setLayoutsLocked(false);
            }
        } else {
            // The stage 1 pass reuses this same tick method, because startCommunityCard resets
            // frame to 0.
            if (communityStage == 0) {
                startCommunityCard(1, 2);
            } else {
                // Drawing slot 2 before hiding the tracked card keeps the card visible at the end
                // of its slide.
                frameLayout.pokerRoom.drawComunityCard(2);
                frameLayout.setLayoutsLocked(true);
                frameLayout.pokerRoom.imageTrackObject[0].setVisible(false);
                frameLayout.setLayoutsLocked(false);
                if (gamePoker.bIAmLeader) {
                    gamePoker.bNeedStepAdvance = true;
                    gamePoker.setGameStep(Ind.STEP_DO_BET_CIRCLE_2);
                }
                advanceAnimationStep();

            }
        }
    }

    /**
     * Turn card slide: 6 frames of stepX from startCommunityCard, then slot 3 is drawn and, on the
     * leader, the third betting round begins.
     */
    final void tickTurnAnimation() {
        frame++;
        if (frame <= 6) {
            if (frameLayout.bAnimationOn) {
                Point p = frameLayout.pokerRoom.imageTrackObject[0].getLocation();
                p.x = p.x + stepX;
                frameLayout.setLayoutsLocked(true);
                frameLayout.pokerRoom.imageTrackObject[0].setLocation(p);
                frameLayout.setLayoutsLocked(false);
            }
        } else {
            frameLayout.pokerRoom.drawComunityCard(3);
            frameLayout.pokerRoom.imageTrackObject[0].setVisible(false);
            if (gamePoker.bIAmLeader) {
                gamePoker.bNeedStepAdvance = true;
                gamePoker.setGameStep(Ind.STEP_DO_BET_CIRCLE_3);
            }
            advanceAnimationStep();
        }
    }

    /**
     * Holds at most one queued animation: a pending index becomes the current step and is cleared,
     * and with none pending the step becomes -1.
     */
    private void advanceAnimationStep() {
        if (gamePoker.pendingAnimationInd == -1) {
            gamePoker.animationStep = -1;
        } else {
            gamePoker.animationStep = gamePoker.pendingAnimationInd;
            gamePoker.pendingAnimationInd = -1;
        }
    }

    /**
     * River card slide: same 6-frame pattern as the turn, ending with slot 4 drawn and, on the
     * leader, the fourth betting round.
     */
    final void tickRiverAnimation() {
        frame++;
        if (frame <= 6) {
            if (frameLayout.bAnimationOn) {
                Point p = frameLayout.pokerRoom.imageTrackObject[0].getLocation();
                p.x = p.x + stepX;
                frameLayout.setLayoutsLocked(true);
                frameLayout.pokerRoom.imageTrackObject[0].setLocation(p);
                frameLayout.setLayoutsLocked(false);
            }
        } else {
            frameLayout.pokerRoom.drawComunityCard(4);
            frameLayout.pokerRoom.imageTrackObject[0].setVisible(false);
            if (gamePoker.bIAmLeader) {
                gamePoker.bNeedStepAdvance = true;
                gamePoker.setGameStep(Ind.STEP_DO_BET_CIRCLE_4);
            }
            advanceAnimationStep();
        }
    }

    /**
     * Prepares tickDealerTurnAnimation by placing the moving copy of the dealer button at its
     * start and computing the per-frame steps toward the new dealer's seat. The delta is start
     * minus target, because the tick subtracts steps.
     */
    public void setDealerTurnAnimation() {
        int dx = 0;
        int dy = 0;
        // The fixed button image is hidden while its copy, imageTrackObject[0], moves.
        if (frameLayout.bAnimationOn) {
            frameLayout.setLayoutsLocked(true);
            frameLayout.pokerRoom.imageDealTurn[0].setVisible(false);
            frameLayout.setLayoutsLocked(false);
        }
        double factor = frameLayout.pokerRoom.getRoomScale();
        frame = 0;
        frameTotal = Ind.TIKS_ANIMATION_DEALER;
        int startX = ComponentMap2D.DEAL_TURN_START_X;
        int startY = ComponentMap2D.DEAL_TURN_START_Y;
        // With no previous dealer the chip starts at 320,83. With no current dealer, dx and dy stay
        // 0 and the chip does not move.
        if (pokerTable.dealerSeatPrev != -1) {
            startX = frameLayout.pokerRoom.componentMap2D.seatDealerXY[pokerTable.dealerSeatPrev][0];
            startY = frameLayout.pokerRoom.componentMap2D.seatDealerXY[pokerTable.dealerSeatPrev][1];
        }
        // A negative dealerSeat leaves dx and dy at 0, but the tick still ends by drawing the
        // dealer component.
        if (pokerTable.dealerSeat >= 0) {
            dx = startX - frameLayout.pokerRoom.componentMap2D.seatDealerXY[pokerTable.dealerSeat][0];
            dy = startY - frameLayout.pokerRoom.componentMap2D.seatDealerXY[pokerTable.dealerSeat][1];
        }

        int pixelX = (int) (startX * factor);
        int pixelY = (int) (startY * factor);
        // Example: previous dealer x 500, new dealer x 200, scale 1 and 10 ticks gives stepX 30,
        // so x goes 500, 470, 440 and so on.
        stepX = ((int) (dx * factor)) / Ind.TIKS_ANIMATION_DEALER;
        stepY = ((int) (dy * factor)) / Ind.TIKS_ANIMATION_DEALER;
        if (frameLayout.bAnimationOn) {
            frameLayout.setLayoutsLocked(true);
            frameLayout.pokerRoom.imageTrackObject[0].setIcon(frameLayout.pokerRoom.imageDealTurn[0].getIcon());
            frameLayout.pokerRoom.imageTrackObject[0].setSize((int) (ComponentMap2D.DEAL_TURN_SIZE_X * factor), (int) (ComponentMap2D.DEAL_TURN_SIZE_Y * factor));
            frameLayout.pokerRoom.imageTrackObject[0].setLocation(pixelX, pixelY);
            frameLayout.pokerRoom.imageTrackObject[0].setVisible(true);
            frameLayout.setLayoutsLocked(false);
        }
    }

    /**
     * Starts a community card slide: slot stage is drawn, and the tracked card is placed on it and
     * moved one card width to the right over 6 frames. It shows communityCards[tableCardIndex] and
     * records stage for tickFlopAnimation.
     */
    final void startCommunityCard(int stage, int tableCardIndex) {
        communityStage = stage;
        frameLayout.pokerRoom.drawComunityCard(stage);
        double factor = frameLayout.pokerRoom.getRoomScale();
        // Example: card width 50 at scale 1.2 gives (int)60 / 6 = 10 pixels per frame, so 6 frames
        // cover exactly one scaled card width.
        stepX = ((int) (ComponentMap2D.COMMUNITY_CARD_SIZE_X * factor)) / 6;
        frame = 0;
        frameTotal = 6;
        // A negative card index means no card to show, so the tracked card stays hidden while
        // frames still count.
        int cardIndex = frameLayout.gamePoker.communityCards[tableCardIndex];
        if (frameLayout.bAnimationOn && (cardIndex >= 0)) {
            frameLayout.pokerRoom.imageTrackObject[0].setIcon(frameLayout.pokerRoom.cardsIcons[cardIndex]);
            frameLayout.pokerRoom.imageTrackObject[0].setSize((int) (ComponentMap2D.COMMUNITY_CARD_SIZE_X * factor), (int) (ComponentMap2D.COMMUNITY_CARD_SIZE_Y * factor));
            frameLayout.pokerRoom.imageTrackObject[0].setVisible(true);
            frameLayout.pokerRoom.imageTrackObject[0].setLocation(frameLayout.pokerRoom.imageCommunityCards[stage].getLocation());
        }
    }

    /**
     * Resets every seat's dealt count and gives the tracked object a card-back icon sized as a
     * small card. Seat choice happens in tickDealCardAnimation.
     */
    final void startDealCardAnimation() {
        for (int i = 0; i < 8; i++) {
            pokerTable.seats[i].dealCardCount = 0;
        }
        dealingSeat = -1;
        double factor = frameLayout.pokerRoom.getRoomScale();
        frameLayout.setLayoutsLocked(true);
        frameLayout.pokerRoom.imageTrackObject[0].setIcon(frameLayout.pokerRoom.bigCardBackIcons[gamePoker.iDefaultMode]);
        frameLayout.pokerRoom.imageTrackObject[0].setSize((int) (ComponentMap2D.SMALL_CARD_SIZE_X * factor), (int) (ComponentMap2D.SMALL_CARD_SIZE_Y * factor));
        frameLayout.setLayoutsLocked(false);
        // Starting at 3 means the first tick call that reaches the seat-choosing branch comes
        // after TIKS_ANIMATION_HAND_CARD - 2 ticks, since no card is in flight yet.
        frame = 3;
    }

    /**
     * Each pass flies one card from the deal start point to a seat label; at the end of a pass the
     * card is drawn at that seat, and the next receiver is chosen. Dealing ends when the dealer
     * seat holds iHandCardsNum cards.
     */
    public void tickDealCardAnimation() {
        frame++;
        // Steps run frames 1 to TIKS_ANIMATION_HAND_CARD inclusive, and the return keeps the seat
        // logic for the following tick.
        if (frame <= Ind.TIKS_ANIMATION_HAND_CARD) {
            Point p = frameLayout.pokerRoom.imageTrackObject[0].getLocation();
            p.x = p.x - stepX;
            p.y = p.y - stepY;
            frameLayout.setLayoutsLocked(true);
            frameLayout.pokerRoom.imageTrackObject[0].setLocation(p);
            frameLayout.setLayoutsLocked(false);
            return;
        } else {
            // The count is raised even when the seat is not in the hand, because the dealer seat
            // can be chosen without the isPlayerIn check, and the count must still reach
            // iHandCardsNum to end the round.
            if (dealingSeat != -1) {
                frameLayout.pokerRoom.imageTrackObject[0].setVisible(false);
                int cardIndex = pokerTable.seats[dealingSeat].dealCardCount;
                if (pokerTable.seats[dealingSeat].isPlayerIn()) {
                    if (dealingSeat == gamePoker.iMySeatInd) {
                        frameLayout.pokerRoom.drawBigHandCard(dealingSeat, cardIndex, false);
                    } else {
                        frameLayout.pokerRoom.drawSmallHandCard(dealingSeat, cardIndex);
                    }
                }
                pokerTable.seats[dealingSeat].dealCardCount++;
            }
            // find next seat to deal
            int dealerCards = pokerTable.seats[pokerTable.dealerSeat].dealCardCount;
            // Seats take cards by ascending index, with the dealer last in each round. For
            // example, with 2 cards, dealer seat 3 and players at 1, 3 and 5, the order is 1, 5,
            // 3, 1, 5, 3. Seats with bNeedPayEntry are skipped and get no cards.
            int nextSeat = -1;
            // A seat qualifies when its count equals the dealer's, which marks it as not yet
            // served in the current round.
            if (dealerCards != gamePoker.iHandCardsNum) {
                for (int k = 0; k < 8; k++) {
                    if (k != pokerTable.dealerSeat && pokerTable.seats[k].isPlayerIn()
                            && !pokerTable.seats[k].bNeedPayEntry
                            && pokerTable.seats[k].dealCardCount == dealerCards) {
                        nextSeat = k;
                        break;
                    }
                }
            }
            // No other seat is waiting in this round, so the dealer takes the card. If the dealer
            // already holds iHandCardsNum cards, nextSeat stays -1 and dealing ends.
            // pokerTable.dealerSeat must be a valid seat index here.
            if (nextSeat == -1) {
                if (dealerCards < gamePoker.iHandCardsNum) {
                    nextSeat = pokerTable.dealerSeat;
                }
            }
            dealingSeat = nextSeat;
            if (dealingSeat == -1) {
                // Only the leader announces the end of dealing with the "DealDone_" message and
                // opens the first betting round; each client advances its own animation step.
                if (gamePoker.bIAmLeader) {
                    gamePoker.gameSteps = Ind.STEP_DO_BET_CIRCLE_1;
                    gamePoker.bNeedStepAdvance = true;
                    frameLayout.SendMessage("DealDone_");
                }
                advanceAnimationStep();
            } else {
                // start next animation
                // find location of dealing card
                double factor = frameLayout.pokerRoom.getRoomScale();
                // The card restarts from the scaled deal start point every pass.
                int x = (int) (ComponentMap2D.DEAL_TURN_START_X * factor);
                int y = (int) (ComponentMap2D.DEAL_TURN_START_Y * factor);

                frameLayout.setLayoutsLocked(true);
                frameLayout.pokerRoom.imageTrackObject[0].setLocation(x, y);
                frameLayout.setLayoutsLocked(false);
                // Delta is start minus label in unscaled units, because the tick subtracts steps;
                // it is scaled before dividing, as in the other animations.
                x = ComponentMap2D.DEAL_TURN_START_X - frameLayout.pokerRoom.componentMap2D.seatLabelXY[nextSeat][0];
                y = ComponentMap2D.DEAL_TURN_START_Y - frameLayout.pokerRoom.componentMap2D.seatLabelXY[nextSeat][1];
                stepX = ((int) (x * factor)) / Ind.TIKS_ANIMATION_HAND_CARD;
                stepY = ((int) (y * factor)) / Ind.TIKS_ANIMATION_HAND_CARD;

                // The card flies invisibly to a seat that is not in the hand, so the order of
                // passes still completes.
                if (pokerTable.seats[dealingSeat].isPlayerIn()) {
                    frameLayout.setLayoutsLocked(true);
                    frameLayout.pokerRoom.imageTrackObject[0].setVisible(true);
                    frameLayout.setLayoutsLocked(false);
                }
                frame = 0;
            }
        }
    }

    /**
     * Blinks the turn arrow: the flag toggles when the counter exceeds TICKS_ARROW_TURN. For
     * example, with 5 the counter runs 1 to 6 and toggles on the sixth tick, so the flag flips
     * every 6 ticks. When isDisplayTurnArrow is false, the arrow is drawn off while the flag keeps
     * toggling.
     */
    public void tickTurnArrow() {
        gamePoker.iTurnTickCount++;
        if (gamePoker.iTurnTickCount > Ind.TICKS_ARROW_TURN) {
            gamePoker.iTurnTickCount = 0;
            gamePoker.bTurnArrowOn = !gamePoker.bTurnArrowOn;
            if (gamePoker.isDisplayTurnArrow()) {
                frameLayout.pokerRoom.showTurnArrow(pokerTable.turnSeat, gamePoker.bTurnArrowOn);
            } else {
                frameLayout.pokerRoom.showTurnArrow(pokerTable.turnSeat, false);
            }
        }
    }

}
