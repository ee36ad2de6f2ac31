/*
 * Builds and updates the Swing view of an eight-seat poker table. The constructor looks up skin
 * images by name and cuts each icon strip into equal frames. initBoard then creates every board
 * component hidden and gives it a comma-separated bounds string in room coordinates. Later calls
 * read state from gamePoker and its pokerTable (seats, stakes, cards, flags) and only change
 * icons, text, names and visibility on those prebuilt components; no component is added after
 * construction. Integer stakes become dollars through convertToRealDollars before chips are picked
 * from two fixed denomination tables, and every per-seat index must lie in 0..7.
 */
package qnext.external.services.poker.com;

import com.qnext.skin.InstanceImage;
import com.qnext.skin.InstanceLabel;
import com.qnext.skin.SkinFrame;

import java.awt.Color;

import javax.swing.ImageIcon;

import qnext.external.services.poker.ACimages;
import qnext.external.services.poker.FrameLayout;
import qnext.external.services.poker.Ind;
import qnext.external.services.poker.RImage;

/**
 * The arrays share fixed sizes: 8 seats, up to 4 hand cards per seat, 5 community cards, 4 stake
 * chips per seat, and 4 pot stacks of up to 4 chips per seat. gamePoker.iHandCardsNum is used as a
 * card bound in several loops, so it must not exceed 4.
 */
public class PokerRoom
{
    /**
     * Equals the length of bigCardBackIcons. gamePoker.iDefaultMode indexes that array, so it must stay
     * within 0..5.
     */
    public static final int BACK_CARDS_IMAGE_COUNT = 6;
    /**
     * Hand cards indexed [seat][card]. The same component shows a small back, a big back or a big
     * face, depending on which draw method ran last, and its name is rewritten with matching
     * bounds each time.
     */
    public RImage imageDealCards[][];
    /**
     * One avatar per seat, built from the matching imageMenSkin image; drawPlayerImage shows at
     * most one of imageMen[i] and imageWomen[i] at a time.
     */
    public RImage imageMen[];
    public RImage imageWomen[];
    /**
     * Per-seat overlay shown only while a seated player reports isPlayerOut; every entry shares
     * the single out skin image.
     */
    public RImage imageOut[];
    public ACimages imageCommunityCards[];
    /**
     * One mask per community card, placed on exactly the same bounds as the card;
     * showComunityCardMask picks its frame from maskIcons.
     */
    private ACimages communityCardMasks[];
    public ACimages imageMenWomenSelect[];
    /**
     * Masks indexed [seat][card] with big-card bounds. Each is added to the panel just before its
     * card, so it paints above that card.
     */
    private ACimages handCardMasks[][];
    public ACimages imagePlayerMove[];
    public ACimages imageDealTurn[];
    public ACimages imageArrowTurn[];
    /**
     * Stake chips indexed [seat][0..3]. drawChipStack gives all visible chips of one seat the same
     * stakeIcons frame.
     */
    public ACimages imageChips[][];
    /**
     * Pot chips indexed [seat][stack 0..3][height 0..3]. setPotChipsFromDollars gives each stack a
     * single chip denomination.
     */
    public ACimages imagePotChips[][][];
    /**
     * This field and the other single-element InstanceImage arrays below hold skin source images
     * found by name in the constructor. Only their icons are used, copied onto the components that
     * initBoard builds.
     */
    private InstanceImage imageRoomSkin[];
    private InstanceImage imageButtonPanelLeft[];
    private InstanceImage imageButtonPanelCenter[];
    private InstanceImage imageButtonPanelRight[];
    private InstanceImage imageDealerControl[];
    private InstanceImage imageRedBar[];
    private InstanceImage imageBlueBar[];
    private InstanceImage imageWinFrame[];
    private InstanceImage imageOutSkin[];
    private InstanceImage imageMenSkin[];
    private InstanceImage imageWomenSkin[];
    private InstanceLabel textZoneInfo;
    public InstanceLabel textTimer;
    private InstanceLabel textPlayerNames[];
    public InstanceLabel textGameButtons[];
    private InstanceLabel textWin0;
    private InstanceLabel textWin1;
    public InstanceLabel textTurnButtons[];
    public InstanceLabel textPotDollars[];
    private InstanceLabel textSeatDollars[];
    public InstanceImage imageTimerProgress;
    public InstanceImage imagePreselectButtons[];
    public InstanceImage imageTurnButtons[];
    public InstanceImage imageLampAutoblind;
    public InstanceImage imageLampAutomuck;
    private InstanceImage imageHiddenTemplate;
    public InstanceImage imageSound;
    public InstanceImage imageTabObservers;
    public InstanceImage imageTabTracking;
    public InstanceLabel textHistory;
    public InstanceLabel textObservers;
    public InstanceLabel labelAutoBlind;
    public InstanceLabel labelAutoMuck;
    /**
     * Four frames cut from the seat-open strip, stored at the slots named by Ind.MEN_NORMAL,
     * MEN_SELECT, WOMEN_NORMAL and WOMEN_SELECT.
     */
    public ImageIcon seatOpenIcons[];
    /**
     * 52 frames of the deck strip. Card values held by gamePoker index this array directly, so
     * valid card values are 0..51.
     */
    public ImageIcon cardsIcons[];
    private ImageIcon maskIcons[];
    private ImageIcon moveIcons[];
    public ImageIcon soundIcons[];
    private ImageIcon chipIcons[];
    private ImageIcon stakeIcons[];
    public ImageIcon preselectButtonsIcons[];
    public ImageIcon turnButtonsIcons[];
    private ImageIcon arrowIcons[];
    public ImageIcon autoBlindIcons[];
    public ImageIcon tabsIcons[];
    public ImageIcon autoMuckIcons[];
    public ImageIcon bigCardBackIcons[];
    /**
     * Fourteen ascending pot chip values; entry i pairs with chipIcons[i], which is cut from a
     * 14-frame strip. findDenominationIndex scans the array from the top down.
     */
    private double chipDenominations[] = {
        0.01000000000000D, 0.05000000000000D, 0.10000000000000D, 0.25000000000000D, 0.50000000000000D, 1.00000000000000D, 
        5.00000000000000D, 25D, 100D, 500D, 
        1000D, 5000D, 25000D, 100000D
    };
    /**
     * Twenty-one ascending stake values; entry i pairs with stakeIcons[i]. drawChipStack uses a
     * level only when it equals the turn bet within 0.01.
     */
    private double stakeLevels[] = {
        0.02000000000000D, 0.05000000000000D, 0.10000000000000D, 0.20000000000000D, 0.25000000000000D, 0.50000000000000D, 
        1.00000000000000D, 2D, 3D, 4D, 
        5D, 6D, 10D, 15D, 20D, 
        25D, 30D, 50D, 60D, 100D, 
        200D
    };
    /**
     * Scratch arrays for setPotChipsFromDollars, rewritten on every call. Slot i gives the chip
     * count and chipDenominations index for pot stack i, and -1 in potChipIndexes ends the list of
     * stacks.
     */
    private int potChipCounts[];
    private int potChipIndexes[];
    /**
     * Button type per preselect slot, as last passed to setGameButton; -1 until the slot is first
     * set. The six slots match the six preselect buttons that initBoard builds.
     */
    public int gameButtonType[] = {
        -1, -1, -1, -1, -1, -1
    };
    /**
     * Integer stake per preselect slot. Only the four-argument setGameButton writes it, so the
     * label-only overload leaves the previous amount in place.
     */
    public int gameButtonDollars[] = {
        0, 0, 0, 0, 0, 0
    };
    /**
     * Starts at -1 in the constructor; nothing else in this class writes it.
     */
    public int selectButtonInd;
    /**
     * Six slots, but only slots 0..2 have turn buttons; the setTurnButton overloads write the type
     * for the slot they label.
     */
    public int turnButtonType[] = {
        -1, -1, -1, -1, -1, -1
    };
    public int turnButtonDollars[] = {
        0, 0, 0, 0, 0, 0
    };
    /**
     * Background image of the room, added to the panel last. Its laid-out width is the basis of
     * getRoomScale.
     */
    public ACimages imageRoomDisplay;
    public InstanceImage imageTrackObject[];
    private InstanceImage imageButtonLeft;
    private InstanceImage imageButtonCenter;
    private InstanceImage imageButtonRight;
    public InstanceImage imageWin0;
    public InstanceImage imageWin1;
    public boolean bHistoryUpdate;
    public int iTabSelectIndex;
    public String szMoveData;
    /**
     * Source of every seat, card and chip coordinate and size used in the bounds strings and in
     * rescalePotComponents.
     */
    public ComponentMap2D componentMap2D;
    public MovesListeners movesListeners;
    private FrameLayout frameLayout;
    private GamePoker gamePoker;
    public RoomComponentLayout roomComponentLayout;
    private Format format;

    /**
     * iGameSuffix chooses which skin copy of every image is read, since each lookup name ends with
     * "." plus the suffix. gamePoker.iDefaultMode must already be in 0..5 because initBoard reads
     * bigCardBackIcons at that index. frameLayout must supply imageBoardPanel, skin and api,
     * because the board is built inside this constructor.
     */
    public PokerRoom(FrameLayout _frameLayout, GamePoker _gamePoker, SkinFrame skinFrame, int iGameSuffix)
    {
        imageTimerProgress = null;
        imageLampAutoblind = null;
        imageLampAutomuck = null;
        imageHiddenTemplate = null;
        imageSound = null;
        imageTabObservers = null;
        imageTabTracking = null;
        textHistory = null;
        textObservers = null;
        labelAutoBlind = null;
        labelAutoMuck = null;
        selectButtonInd = -1;
        imageRoomDisplay = null;
        imageButtonLeft = null;
        imageButtonCenter = null;
        imageButtonRight = null;
        imageWin0 = null;
        imageWin1 = null;
        bHistoryUpdate = false;
        iTabSelectIndex = 0;
        szMoveData = null;
        roomComponentLayout = null;
        format = null;
        frameLayout = _frameLayout;
        gamePoker = _gamePoker;
        // Replaces the null set a few lines above; format turns dollar doubles into label text
        // throughout the class.
        format = new Format();
        componentMap2D = new ComponentMap2D();
        // The listener helper gets this room before any component exists. Its
        // registerMouseListeners is called only at the end of initBoard, after every component is
        // in place.
        movesListeners = new MovesListeners(frameLayout, this);
        imageRoomSkin = new InstanceImage[1];
        imageButtonPanelLeft = new InstanceImage[1];
        imageButtonPanelRight = new InstanceImage[1];
        imageButtonPanelCenter = new InstanceImage[1];
        imageRedBar = new InstanceImage[1];
        imageBlueBar = new InstanceImage[1];
        imageWinFrame = new InstanceImage[1];
        imageDealerControl = new InstanceImage[1];
        imageOutSkin = new InstanceImage[1];
        imageMenSkin = new InstanceImage[8];
        imageWomenSkin = new InstanceImage[8];
        imageTrackObject = new InstanceImage[1];
        textPlayerNames = new InstanceLabel[8];
        textGameButtons = new InstanceLabel[6];
        textTurnButtons = new InstanceLabel[3];
        textPotDollars = new InstanceLabel[8];
        textSeatDollars = new InstanceLabel[8];
        // One-element holder reused for each icon strip in turn; every lookup below replaces the
        // previous strip before it is cropped.
        InstanceImage strip[] = new InstanceImage[1];
        seatOpenIcons = new ImageIcon[4];
        cardsIcons = new ImageIcon[52];
        moveIcons = new ImageIcon[7];
        soundIcons = new ImageIcon[4];
        maskIcons = new ImageIcon[11];
        chipIcons = new ImageIcon[14];
        stakeIcons = new ImageIcon[21];
        preselectButtonsIcons = new ImageIcon[3];
        turnButtonsIcons = new ImageIcon[4];
        arrowIcons = new ImageIcon[8];
        autoBlindIcons = new ImageIcon[3];
        tabsIcons = new ImageIcon[6];
        autoMuckIcons = new ImageIcon[3];
        bigCardBackIcons = new ImageIcon[BACK_CARDS_IMAGE_COUNT];
        imageMen = new RImage[8];
        imageWomen = new RImage[8];
        imageDealCards = new RImage[8][4];
        imageOut = new RImage[8];
        imageMenWomenSelect = new ACimages[2];
        imageCommunityCards = new ACimages[5];
        communityCardMasks = new ACimages[5];
        handCardMasks = new ACimages[8][4];
        imagePlayerMove = new ACimages[8];
        imageDealTurn = new ACimages[1];
        imageArrowTurn = new ACimages[1];
        imagePreselectButtons = new InstanceImage[8];
        imageTurnButtons = new InstanceImage[3];
        imageChips = new ACimages[8][4];
        imagePotChips = new ACimages[8][4][4];
        potChipCounts = new int[4];
        potChipIndexes = new int[4];
        imageRoomSkin[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.Room." + iGameSuffix, InstanceImage.class);
        imageButtonPanelLeft[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.button_panel_left." + iGameSuffix, InstanceImage.class);
        imageButtonPanelRight[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.button_panel_right." + iGameSuffix, InstanceImage.class);
        imageButtonPanelCenter[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.button_panel_center." + iGameSuffix, InstanceImage.class);
        imageRedBar[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.red_bar." + iGameSuffix, InstanceImage.class);
        imageBlueBar[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.blue_bar." + iGameSuffix, InstanceImage.class);
        imageWinFrame[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.win_frame." + iGameSuffix, InstanceImage.class);
        imageDealerControl[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.DealerControl." + iGameSuffix, InstanceImage.class);
        imageOutSkin[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.out." + iGameSuffix, InstanceImage.class);
        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.SoundStrip." + iGameSuffix, InstanceImage.class);
        // cropIcon(strip, i, n) takes frame i of n equal frames. Each loop bound equals the size
        // allocated for its target array above, so a strip with a different frame count needs both
        // numbers changed together.
        for(int i = 0; i < 4; i++)
            soundIcons[i] = ImageCropper.cropIcon(strip[0], i, 4);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.move_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 7; i++)
            moveIcons[i] = ImageCropper.cropIcon(strip[0], i, 7);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.win_mask_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 11; i++)
            maskIcons[i] = ImageCropper.cropIcon(strip[0], i, 11);

        // The deck strip gives 52 frames in card-value order, which drawComunityCard and
        // drawBigHandCard index by the raw card value.
        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.DeckStrip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 52; i++)
            cardsIcons[i] = ImageCropper.cropIcon(strip[0], i, 52);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.chips_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 14; i++)
            chipIcons[i] = ImageCropper.cropIcon(strip[0], i, 14);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.stakes_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 21; i++)
            stakeIcons[i] = ImageCropper.cropIcon(strip[0], i, 21);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.turn_button_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 4; i++)
            turnButtonsIcons[i] = ImageCropper.cropIcon(strip[0], i, 4);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.game_button_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 3; i++)
            preselectButtonsIcons[i] = ImageCropper.cropIcon(strip[0], i, 3);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.tabs_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 6; i++)
            tabsIcons[i] = ImageCropper.cropIcon(strip[0], i, 6);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.autoblind_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 3; i++)
            autoBlindIcons[i] = ImageCropper.cropIcon(strip[0], i, 3);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.automuck_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 3; i++)
            autoMuckIcons[i] = ImageCropper.cropIcon(strip[0], i, 3);

        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.arrow_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < 8; i++)
            arrowIcons[i] = ImageCropper.cropIcon(strip[0], i, 8);

        // The frame count comes from BACK_CARDS_IMAGE_COUNT, so this loop and the allocation of
        // bigCardBackIcons stay in step with the 0..5 range of iDefaultMode.
        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.bigcardback_strip." + iGameSuffix, InstanceImage.class);
        for(int i = 0; i < BACK_CARDS_IMAGE_COUNT; i++)
            bigCardBackIcons[i] = ImageCropper.cropIcon(strip[0], i, BACK_CARDS_IMAGE_COUNT);

        // One male and one female avatar image per seat, looked up by seat number; initBoard wraps
        // each in an RImage for the same seat.
        imageMenSkin[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.man0_7." + iGameSuffix, InstanceImage.class);
        imageMenSkin[1] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.man1_7." + iGameSuffix, InstanceImage.class);
        imageMenSkin[2] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.man2_7." + iGameSuffix, InstanceImage.class);
        imageMenSkin[3] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.man3_7." + iGameSuffix, InstanceImage.class);
        imageMenSkin[4] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.man4_7." + iGameSuffix, InstanceImage.class);
        imageMenSkin[5] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.man5_7." + iGameSuffix, InstanceImage.class);
        imageMenSkin[6] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.man6_7." + iGameSuffix, InstanceImage.class);
        imageMenSkin[7] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.man7_7." + iGameSuffix, InstanceImage.class);
        imageWomenSkin[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.wom0_7." + iGameSuffix, InstanceImage.class);
        imageWomenSkin[1] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.wom1_7." + iGameSuffix, InstanceImage.class);
        imageWomenSkin[2] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.wom2_7." + iGameSuffix, InstanceImage.class);
        imageWomenSkin[3] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.wom3_7." + iGameSuffix, InstanceImage.class);
        imageWomenSkin[4] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.wom4_7." + iGameSuffix, InstanceImage.class);
        imageWomenSkin[5] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.wom5_7." + iGameSuffix, InstanceImage.class);
        imageWomenSkin[6] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.wom6_7." + iGameSuffix, InstanceImage.class);
        imageWomenSkin[7] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.wom7_7." + iGameSuffix, InstanceImage.class);
        strip[0] = (InstanceImage)skinFrame.getSkinContentPane().findComponent("PLPOKERCLNT.seatopen_strip." + iGameSuffix, InstanceImage.class);
        // The seat-open strip is read in fixed frame order: male normal, male selected, female
        // normal, female selected.
        seatOpenIcons[Ind.MEN_NORMAL] = ImageCropper.cropIcon(strip[0], 0, 4);
        seatOpenIcons[Ind.MEN_SELECT] = ImageCropper.cropIcon(strip[0], 1, 4);
        seatOpenIcons[Ind.WOMEN_NORMAL] = ImageCropper.cropIcon(strip[0], 2, 4);
        seatOpenIcons[Ind.WOMEN_SELECT] = ImageCropper.cropIcon(strip[0], 3, 4);
        roomComponentLayout = new RoomComponentLayout();
        // The null layout is active while initBoard adds components; roomComponentLayout is
        // installed only after every component exists. initBoard must run after all icons above
        // are cropped, because it reads moveIcons[0], chipIcons[0], maskIcons[0], bigCardBackIcons
        // and others.
        frameLayout.imageBoardPanel.setLayout(null);
        initBoard();
        frameLayout.imageBoardPanel.setLayout(roomComponentLayout);
        frameLayout.imageBoardPanel.updateUI();
        // Room listeners are attached only after the board is fully built and laid out.
        frameLayout.initRoomListeners();
    }

    /**
     * Swing paints components added earlier above those added later, so the add order here is the
     * stacking order. Move icons and masks sit above hand cards, hand cards above avatars and
     * chips, community masks above community cards, and imageRoomDisplay, added last, lies under
     * everything. Placed components get a name "x,y,w,h" in room units from componentMap2D,
     * sometimes with a trailing seat index.
     */
    private void initBoard()
    {
        // RImage components are built against skin frame 1, while the constructor read its images
        // from the frame passed in.
        SkinFrame skinFrame = frameLayout.api.skin.getSkinFrame(1);
        imageTrackObject[0] = frameLayout.skin.getUtility().createTemplateImage();
        imageTrackObject[0].setVisible(false);
        frameLayout.imageBoardPanel.add(imageTrackObject[0], null);
        textZoneInfo = frameLayout.skin.getUtility().createTemplateLabel();
        textZoneInfo.setVisible(true);
        frameLayout.imageBoardPanel.add(textZoneInfo, null);
        textZoneInfo.setForeground(Color.WHITE);
        textZoneInfo.setFont(frameLayout.skin.getUtility().createTemplateLabel().getFont());
        // The zone info bounds come only from ComponentMap2D constants, so they do not depend on
        // any seat.
        String szLabelData = Integer.toString(ComponentMap2D.ZONE_INFO_LABEL_X) + "," + Integer.toString(ComponentMap2D.ZONE_INFO_LABEL_Y) + "," + Integer.toString(ComponentMap2D.ZONE_INFO_LABEL_SIZE_X) + "," + Integer.toString(ComponentMap2D.ZONE_INFO_LABEL_SIZE_Y);
        textZoneInfo.setName(szLabelData);
        for(int i = 0; i < 8; i++)
        {
            // moveIcons[0] is a placeholder until showMoveIcon sets the real frame. The bounds
            // come from seatChipXY, with a fixed move-icon size.
            imagePlayerMove[i] = new ACimages(moveIcons[0], 0.95F);
            imagePlayerMove[i].setVisible(false);
            frameLayout.imageBoardPanel.add(imagePlayerMove[i], null);
            szLabelData = Integer.toString(componentMap2D.seatChipXY[i][0]) + "," + Integer.toString(componentMap2D.seatChipXY[i][1]) + "," + Integer.toString(ComponentMap2D.PLAYER_MOVE_SIZE_X) + "," + Integer.toString(ComponentMap2D.PLAYER_MOVE_SIZE_Y);
            imagePlayerMove[i].setName(szLabelData);
        }

        // Cards run from index 3 down to 0, so higher card indexes are added first and paint above
        // lower ones. Within one step, the mask is added before its card so the mask covers it.
        for(int i = 3; i >= 0; i--)
        {
            for(int j = 0; j < 8; j++)
            {
                handCardMasks[j][i] = new ACimages(moveIcons[0], 0.9F);
                handCardMasks[j][i].setVisible(false);
                frameLayout.imageBoardPanel.add(handCardMasks[j][i], null);
                // Big cards fan out 17 px right and 3 px down per card. For example, card 2 sits
                // at seatCardXY + (34, 6) and is 57 by 77.
                szLabelData = Integer.toString(componentMap2D.seatCardXY[j][0] + i * ComponentMap2D.BIG_CARD_DX) + "," + Integer.toString(componentMap2D.seatCardXY[j][1] + i * ComponentMap2D.BIG_CARD_DY) + "," + Integer.toString(ComponentMap2D.BIG_CARD_SIZE_X) + "," + Integer.toString(ComponentMap2D.BIG_CARD_SIZE_Y);
                handCardMasks[j][i].setName(szLabelData);
                // Cards start as the back picked by iDefaultMode, with small-card bounds: 20 by 26,
                // stepping 5 px right and 3 px down per card. drawBigHandCard and
                // drawSmallHandCard rewrite the name whenever the size changes.
                imageDealCards[j][i] = new RImage(frameLayout.api, skinFrame, bigCardBackIcons[gamePoker.iDefaultMode], 0.95F);
                imageDealCards[j][i].setVisible(false);
                frameLayout.imageBoardPanel.add(imageDealCards[j][i], null);
                // The trailing value j is the seat index. drawSmallHandCard and
                // restoreHandCardNames build the same string, so a change here must be repeated in
                // both.
                szLabelData = Integer.toString(componentMap2D.seatLabelXY[j][0] + i * ComponentMap2D.SMALL_CARD_DX) + "," + Integer.toString(componentMap2D.seatLabelXY[j][1] + i * ComponentMap2D.SMALL_CARD_DY) + "," + Integer.toString(ComponentMap2D.SMALL_CARD_SIZE_X) + "," + Integer.toString(ComponentMap2D.SMALL_CARD_SIZE_Y) + "," + Integer.toString(j);
                imageDealCards[j][i].setName(szLabelData);
            }

        }

        // Both seat-select images share seat 0's select bounds; one starts with the male icon and
        // the other with the female icon.
        imageMenWomenSelect[0] = new ACimages(seatOpenIcons[Ind.MEN_NORMAL], 0.9F);
        imageMenWomenSelect[0].setVisible(false);
        frameLayout.imageBoardPanel.add(imageMenWomenSelect[0], null);
        String szLabelData1 = Integer.toString(componentMap2D.seatSelectXY[0][0]) + "," + Integer.toString(componentMap2D.seatSelectXY[0][1]) + "," + Integer.toString(ComponentMap2D.SEAT_SELECT_SIZE_X) + "," + Integer.toString(ComponentMap2D.SEAT_SELECT_SIZE_Y);
        imageMenWomenSelect[0].setName(szLabelData1);
        imageMenWomenSelect[1] = new ACimages(seatOpenIcons[Ind.WOMEN_NORMAL], 0.9F);
        imageMenWomenSelect[1].setVisible(false);
        frameLayout.imageBoardPanel.add(imageMenWomenSelect[1], null);
        imageMenWomenSelect[1].setName(szLabelData1);
        // The arrow starts at seat 0 with arrowIcons[0]; setTurnArrow later moves it and switches
        // to that seat's frame.
        imageArrowTurn[0] = new ACimages(arrowIcons[0], 0.9F);
        imageArrowTurn[0].setVisible(false);
        frameLayout.imageBoardPanel.add(imageArrowTurn[0], null);
        String szTurnArrowData = Integer.toString(componentMap2D.seatTurnXY[0][0]) + "," + Integer.toString(componentMap2D.seatTurnXY[0][1]) + "," + Integer.toString(ComponentMap2D.ARROW_TURN_SIZE_X) + "," + Integer.toString(ComponentMap2D.ARROW_TURN_SIZE_Y);
        imageArrowTurn[0].setName(szTurnArrowData);
        for(int i = 0; i < 8; i++)
        {
            textPlayerNames[i] = frameLayout.skin.getUtility().createTemplateLabel();
            textPlayerNames[i].setVisible(false);
            frameLayout.imageBoardPanel.add(textPlayerNames[i], null);
            textPlayerNames[i].setForeground(Color.WHITE);
            textPlayerNames[i].setFont(frameLayout.skin.getUtility().createTemplateLabel().getFont());
            String szTag;
            szTag = Integer.toString(componentMap2D.seatNameXY[i][0]) + "," + Integer.toString(componentMap2D.seatNameXY[i][1]) + "," + Integer.toString(ComponentMap2D.NAME_SIZE_X) + "," + Integer.toString(ComponentMap2D.NAME_SIZE_Y);
            textPlayerNames[i].setName(szTag);
        }

        for(int i = 0; i < 8; i++)
        {
            textSeatDollars[i] = frameLayout.skin.getUtility().createTemplateLabel();
            textSeatDollars[i].setVisible(false);
            frameLayout.imageBoardPanel.add(textSeatDollars[i], null);
            textSeatDollars[i].setForeground(Color.YELLOW);
            textSeatDollars[i].setFont(frameLayout.skin.getUtility().createTemplateLabel().getFont());
            // The dollar label reuses the name position, shifted down by DOLLARD_OFFSET_Y, with
            // the same width and height as the name label.
            String szTag = Integer.toString(componentMap2D.seatNameXY[i][0]) + "," + Integer.toString(componentMap2D.seatNameXY[i][1] + ComponentMap2D.DOLLARD_OFFSET_Y) + "," + Integer.toString(ComponentMap2D.NAME_SIZE_X) + "," + Integer.toString(ComponentMap2D.NAME_SIZE_Y);
            textSeatDollars[i].setName(szTag);
        }

        for(int i = 0; i < 8; i++)
        {
            imageMen[i] = new RImage(frameLayout.api, skinFrame, (ImageIcon)imageMenSkin[i].getIcon(), 0.9F);
            imageMen[i].setVisible(false);
            frameLayout.imageBoardPanel.add(imageMen[i], null);
            // Unlike the other components, this name packs two coordinate pairs (seatPotXY and
            // seatDollarXY) and the seat index, not a width and height.
            String szTag = Integer.toString(componentMap2D.seatPotXY[i][0]) + "," + Integer.toString(componentMap2D.seatPotXY[i][1]) + "," + Integer.toString(componentMap2D.seatDollarXY[i][0]) + "," + Integer.toString(componentMap2D.seatDollarXY[i][1]) + "," + Integer.toString(i);
            imageMen[i].setName(szTag);
        }

        for(int i = 0; i < 8; i++)
        {
            imageWomen[i] = new RImage(frameLayout.api, skinFrame, (ImageIcon)imageWomenSkin[i].getIcon(), 0.9F);
            imageWomen[i].setVisible(false);
            frameLayout.imageBoardPanel.add(imageWomen[i], null);
            // As with imageMen, this name packs seatActionXY and seatFoldXY plus the seat index.
            String szTag = Integer.toString(componentMap2D.seatActionXY[i][0]) + "," + Integer.toString(componentMap2D.seatActionXY[i][1]) + "," + Integer.toString(componentMap2D.seatFoldXY[i][0]) + "," + Integer.toString(componentMap2D.seatFoldXY[i][1]) + "," + Integer.toString(i);
            imageWomen[i].setName(szTag);
        }

        for(int i = 0; i < 8; i++)
        {
            for(int j = 0; j < 4; j++)
            {
                imageChips[i][j] = new ACimages(chipIcons[0], 0.9F);
                imageChips[i][j].setVisible(false);
                frameLayout.imageBoardPanel.add(imageChips[i][j], null);
                // seatDealerDirection multiplies the 22 px step, so its sign sets whether a seat's
                // chips run right or left of seatStakeXY. Chip 3 is 66 px from the start.
                String szTag = Integer.toString(componentMap2D.seatStakeXY[i][0] + j * componentMap2D.seatDealerDirection[i] * 22) + "," + Integer.toString(componentMap2D.seatStakeXY[i][1]) + "," + Integer.toString(ComponentMap2D.STAKE_CHIPS_SIZE_X) + "," + Integer.toString(ComponentMap2D.STAKE_CHIPS_SIZE_Y);
                imageChips[i][j].setName(szTag);
            }

        }

        for(int i = 0; i < 8; i++)
        {
            textPotDollars[i] = frameLayout.skin.getUtility().createTemplateLabel();
            textPotDollars[i].setVisible(false);
            frameLayout.imageBoardPanel.add(textPotDollars[i], null);
            textPotDollars[i].setForeground(Color.YELLOW);
            textPotDollars[i].setFont(frameLayout.skin.getUtility().createTemplateLabel().getFont());
            // Fixed 100 by 35 size; rescalePotComponents scales these same two numbers, so they
            // must change together.
            String szTag = Integer.toString(componentMap2D.seatBetToXY[i][0]) + "," + Integer.toString(componentMap2D.seatBetToXY[i][1]) + "," + Integer.toString(100) + "," + Integer.toString(35);
            textPotDollars[i].setName(szTag);
        }

        for(int i = 0; i < 8; i++)
        {
            for(int j = 0; j < 4; j++)
            {
                // Chips in a stack are added top first (k = 3) so the higher chip paints above.
                // Each chip rises 5 px, so k = 3 sits 15 px above seatBetFromXY. Stacks sit 22 px
                // apart.
                for(int k = 3; k >= 0; k--)
                {
                    imagePotChips[i][j][k] = new ACimages(chipIcons[0], 0.9F);
                    imagePotChips[i][j][k].setVisible(false);
                    frameLayout.imageBoardPanel.add(imagePotChips[i][j][k], null);
                    String szTag = Integer.toString(componentMap2D.seatBetFromXY[i][0] + j * 22) + "," + Integer.toString(componentMap2D.seatBetFromXY[i][1] + k * ComponentMap2D.POT_CHIPS_DY) + "," + Integer.toString(ComponentMap2D.POT_CHIPS_SIZE_X) + "," + Integer.toString(ComponentMap2D.POT_CHIPS_SIZE_Y);
                    imagePotChips[i][j][k].setName(szTag);
                }

            }

        }

        // Each win label is nested inside its frame image. The frame images get no bounds name
        // here and start hidden until setWinMessage0 or setWinMessage1.
        textWin0 = frameLayout.skin.getUtility().createTemplateLabel();
        textWin1 = frameLayout.skin.getUtility().createTemplateLabel();
        imageWin0 = frameLayout.skin.getUtility().createTemplateImage();
        imageWin1 = frameLayout.skin.getUtility().createTemplateImage();
        imageWin0.setVisible(false);
        imageWin1.setVisible(false);
        frameLayout.imageBoardPanel.add(imageWin0, null);
        frameLayout.imageBoardPanel.add(imageWin1, null);
        imageWin0.setIcon(imageWinFrame[0].getIcon());
        imageWin1.setIcon(imageWinFrame[0].getIcon());
        imageWin0.add(textWin0, null);
        imageWin1.add(textWin1, null);
        // The dealer button starts at seat 0's dealer position; drawDealerComponent moves it to
        // the seat flagged as dealer.
        imageDealTurn[0] = new ACimages((ImageIcon)imageDealerControl[0].getIcon(), 0.9F);
        imageDealTurn[0].setVisible(false);
        frameLayout.imageBoardPanel.add(imageDealTurn[0], null);
        String szTurnData = Integer.toString(componentMap2D.seatDealerXY[0][0]) + "," + Integer.toString(componentMap2D.seatDealerXY[0][1]) + "," + Integer.toString(ComponentMap2D.DEAL_TURN_SIZE_X) + "," + Integer.toString(ComponentMap2D.DEAL_TURN_SIZE_Y);
        imageDealTurn[0].setName(szTurnData);
        // Masks are added before the cards they share communityCardXY bounds with, so a visible
        // mask paints over its card.
        for(int i = 0; i < 5; i++)
        {
            communityCardMasks[i] = new ACimages(maskIcons[0], 0.9F);
            communityCardMasks[i].setVisible(false);
            frameLayout.imageBoardPanel.add(communityCardMasks[i], null);
            String szTag = Integer.toString(componentMap2D.communityCardXY[i][0]) + "," + Integer.toString(componentMap2D.communityCardXY[i][1]) + "," + Integer.toString(ComponentMap2D.COMMUNITY_CARD_SIZE_X) + "," + Integer.toString(ComponentMap2D.COMMUNITY_CARD_SIZE_Y);
            communityCardMasks[i].setName(szTag);
        }

        for(int i = 0; i < 5; i++)
        {
            // cardsIcons[0..4] are placeholders only; drawComunityCard sets the real card before
            // showing each one.
            imageCommunityCards[i] = new ACimages(cardsIcons[i], 0.9F);
            imageCommunityCards[i].setVisible(false);
            frameLayout.imageBoardPanel.add(imageCommunityCards[i], null);
            String szTag = Integer.toString(componentMap2D.communityCardXY[i][0]) + "," + Integer.toString(componentMap2D.communityCardXY[i][1]) + "," + Integer.toString(ComponentMap2D.COMMUNITY_CARD_SIZE_X) + "," + Integer.toString(ComponentMap2D.COMMUNITY_CARD_SIZE_Y);
            imageCommunityCards[i].setName(szTag);
        }

        // Both lamps start on frame 0 of their three-frame strips and are left visible, unlike
        // most other board components.
        imageLampAutoblind = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageLampAutoblind, null);
        imageLampAutoblind.setIcon(autoBlindIcons[0]);
        imageLampAutomuck = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageLampAutomuck, null);
        imageLampAutomuck.setIcon(autoMuckIcons[0]);
        // Six preselect buttons, each with its label nested inside the image and its size set
        // directly. They get no bounds name until setGameButton writes the slot index as the name.
        for(int i = 0; i < 6; i++)
        {
            textGameButtons[i] = frameLayout.skin.getUtility().createTemplateLabel();
            imagePreselectButtons[i] = frameLayout.skin.getUtility().createTemplateImage();
            imagePreselectButtons[i].setVisible(false);
            frameLayout.imageBoardPanel.add(imagePreselectButtons[i], null);
            imagePreselectButtons[i].setIcon(preselectButtonsIcons[0]);
            imagePreselectButtons[i].add(textGameButtons[i], null);
            imagePreselectButtons[i].setSize(ComponentMap2D.GAME_BUTTONS_SIZE_X, ComponentMap2D.GAME_BUTTONS_SIZE_Y);
            textGameButtons[i].setFont(frameLayout.skin.getUtility().createTemplateLabel().getFont());
        }

        // Three turn buttons built the same way as the preselect buttons, but without a size;
        // setTurnButton labels and shows them.
        for(int i = 0; i < 3; i++)
        {
            textTurnButtons[i] = frameLayout.skin.getUtility().createTemplateLabel();
            imageTurnButtons[i] = frameLayout.skin.getUtility().createTemplateImage();
            imageTurnButtons[i].setVisible(false);
            frameLayout.imageBoardPanel.add(imageTurnButtons[i], null);
            imageTurnButtons[i].setIcon(turnButtonsIcons[0]);
            imageTurnButtons[i].add(textTurnButtons[i], null);
            textTurnButtons[i].setFont(frameLayout.skin.getUtility().createTemplateLabel().getFont());
        }

        // Header-font labels whose text comes from the skin string table by key.
        labelAutoBlind = frameLayout.skin.getUtility().createTemplateLabel("Service.Font.Header");
        labelAutoBlind.setText(frameLayout.skin.getSkin().findStringTableEntry("IDS_POKER_AUTOBLIND"));
        frameLayout.imageBoardPanel.add(labelAutoBlind, null);
        labelAutoMuck = frameLayout.skin.getUtility().createTemplateLabel("Service.Font.Header");
        labelAutoMuck.setText(frameLayout.skin.getSkin().findStringTableEntry("IDS_POKER_AUTOMUCK"));
        frameLayout.imageBoardPanel.add(labelAutoMuck, null);
        textTimer = frameLayout.skin.getUtility().createTemplateLabel();
        frameLayout.imageBoardPanel.add(textTimer, null);
        textTimer.setForeground(Color.WHITE);
        textTimer.setFont(frameLayout.skin.getUtility().createTemplateLabel().getFont());
        // The timer bar starts hidden with the blue bar icon; setBlueProgress and setRedProgress
        // later switch only the icon.
        imageTimerProgress = frameLayout.skin.getUtility().createTemplateImage();
        imageTimerProgress.setVisible(false);
        frameLayout.imageBoardPanel.add(imageTimerProgress, null);
        imageTimerProgress.setIcon(imageBlueBar[0].getIcon());
        // The observers scroll pane from frameLayout is placed on the board here, so it stacks
        // above the tabs and the background added after it.
        frameLayout.imageBoardPanel.add(frameLayout.scrollPaneObservers, null);
        imageTabObservers = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageTabObservers, null);
        // The two tabs use frames 1 and 2 of the six-frame tabs strip, each with a header label
        // nested inside.
        imageTabObservers.setIcon(tabsIcons[1]);
        textObservers = frameLayout.skin.getUtility().createTemplateLabel("Service.Font.Header");
        textObservers.setText(frameLayout.skin.getSkin().findStringTableEntry("IDS_POKER_TAB_OBSERVERS"));
        imageTabObservers.add(textObservers, null);
        imageTabTracking = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageTabTracking, null);
        imageTabTracking.setIcon(tabsIcons[2]);
        textHistory = frameLayout.skin.getUtility().createTemplateLabel("Service.Font.Header");
        textHistory.setText(frameLayout.skin.getSkin().findStringTableEntry("IDS_POKER_TAB_HISTORY"));
        imageTabTracking.add(textHistory, null);
        imageSound = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageSound, null);
        // The sound toggle starts on the frame at Ind.NORMAL_ON.
        imageSound.setIcon(soundIcons[Ind.NORMAL_ON]);
        imageHiddenTemplate = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageHiddenTemplate, null);
        imageHiddenTemplate.setVisible(false);
        imageButtonLeft = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageButtonLeft, null);
        imageButtonLeft.setIcon(imageButtonPanelLeft[0].getIcon());
        imageButtonCenter = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageButtonCenter, null);
        imageButtonCenter.setIcon(imageButtonPanelCenter[0].getIcon());
        imageButtonRight = frameLayout.skin.getUtility().createTemplateImage();
        frameLayout.imageBoardPanel.add(imageButtonRight, null);
        imageButtonRight.setIcon(imageButtonPanelRight[0].getIcon());
        for(int i = 0; i < 8; i++)
        {
            // Every out overlay uses the same out image and carries a string table tooltip.
            imageOut[i] = new RImage(frameLayout.api, skinFrame, (ImageIcon)imageOutSkin[0].getIcon(), 0.9F);
            imageOut[i].setVisible(false);
            frameLayout.imageBoardPanel.add(imageOut[i], null);
            String szTag = Integer.toString(componentMap2D.seatOutXY[i][0]) + "," + Integer.toString(componentMap2D.seatOutXY[i][1]) + "," + Integer.toString(ComponentMap2D.OUT_IMAGE_SIZE_X) + "," + Integer.toString(ComponentMap2D.OUT_IMAGE_SIZE_Y);
            imageOut[i].setName(szTag);
            imageOut[i].setToolTipText(frameLayout.skin.getSkin().findStringTableEntry("IDS_POKER_OUT"));
        }

        // Added last, so it paints beneath every other board component.
        imageRoomDisplay = new ACimages((ImageIcon)imageRoomSkin[0].getIcon(), 0.9F);
        frameLayout.imageBoardPanel.add(imageRoomDisplay, null);
        imageRoomDisplay.setVisible(true);
        // Listeners are registered only now, after every component they may touch exists.
        movesListeners.registerMouseListeners();
    }

    // Index of the largest chip denomination not above the amount, or -1 if none fits.
    private int findDenominationIndex(double dDollars)
    {
        // Scans from 100000 down. A denomination fits when it is within 0.01 of the amount or
        // above it by no more than 0.001. For 7.30, every value from 100000 down to 25 is too
        // large and 5.00 is the first that fits, so 6 is returned. For 0.00, no value fits and -1
        // is returned.
        for(int i = 13; i >= 0; i--)
            if(Math.abs(chipDenominations[i] - dDollars) < 0.01D)
                return i;
            else
            if(!(chipDenominations[i] - dDollars > 0.001D))
                return i;

        return -1;
    }

    /**
     * Redraws the stake chips of all eight seats from each seat's current stake.
     */
    public void drawPlayersChips()
    {
        for(int i = 0; i < 8; i++)
        {
            int iStakes = gamePoker.pokerTable.seats[i].stake;
            drawChipStack(i, iStakes);
        }

    }

    public void drawPlayerChips(int iSeat)
    {
        int iStakes = gamePoker.pokerTable.seats[iSeat].stake;
        drawChipStack(iSeat, iStakes);
    }

    /**
     * dStake is the seat's stake in dollars, and the chip icon depends on the table's turn bet,
     * not on the stake alone. For example, a stake of 3.00 with a turn bet of 1.00 gives
     * stakeLevels index 6 and a count of 3, so chips 0..2 show stakeIcons[6] and chip 3 is hidden.
     * A stake of 2.50 with the same bet is no whole multiple, so no chip is shown.
     */
    private void drawChipStack(int iSeat, int iStakes)
    {
        double dStake = gamePoker.pokerTable.convertToRealDollars(iStakes);
        frameLayout.setLayoutsLocked(true);
        // Below one cent nothing is drawn, and all four chips of the seat are hidden before
        // returning.
        if(dStake < chipDenominations[0])
        {
            for(int i = 0; i < 4; i++)
                imageChips[iSeat][i].setVisible(false);

            frameLayout.setLayoutsLocked(false);
            return;
        }
        frameLayout.setLayoutsLocked(false);
        double dTurnBet = gamePoker.pokerTable.convertToRealDollars(gamePoker.pokerTable.getTurnBet());
        // The turn bet is capped at the stake, so a stake smaller than the bet draws as one chip
        // if the stake itself matches a stake level.
        if(dTurnBet > dStake)
            dTurnBet = dStake;
        // stake icon matching the turn bet exactly, or -1
        int iDenomination = -1;
        for(int i = 20; i >= 0; i--)
        {
            if(Math.abs(stakeLevels[i] - dTurnBet) < 0.01D)
            {
                iDenomination = i;
                break;
            }
        }

        // number of turn bets that make up the stake, 0 if it is not a whole multiple below 10
        int iChipCount = 0;
        // Only multiples 1..9 are tried. A zero turn bet, or a stake that is no whole multiple of
        // it, leaves the count at 0, which hides every chip.
        if(gamePoker.pokerTable.isZero(dTurnBet))
            iChipCount = 0;
        else
            for(int i = 1; i < 10; i++)
                if(gamePoker.pokerTable.isZero(dStake - i * dTurnBet))
                {
                    iChipCount = i;
                    break;
                }

        frameLayout.setLayoutsLocked(true);
        // A chip shows only when both a count and a matching stake level exist; counts of 4 to 9
        // still show just the four available chips.
        for(int i = 0; i < 4; i++)
            if(i < iChipCount && iDenomination >= 0)
            {
                imageChips[iSeat][i].setIcon(stakeIcons[iDenomination]);
                imageChips[iSeat][i].setVisible(true);
            } else
            {
                imageChips[iSeat][i].setVisible(false);
            }

        frameLayout.setLayoutsLocked(false);
    }

    /**
     * Hides the seat's pot text and all sixteen pot chips first, so stacks from a previous amount
     * never linger. The amount is then split greedily into up to four stacks, and the dollar label
     * is shown.
     */
    public void setPotChipsFromDollars(int iSeat, int iStakes)
    {
        frameLayout.setLayoutsLocked(true);
        double dStake = gamePoker.pokerTable.convertToRealDollars(iStakes);
        textPotDollars[iSeat].setVisible(false);
        for(int i = 0; i < 4; i++)
        {
            for(int k = 0; k < 4; k++)
                imagePotChips[iSeat][i][k].setVisible(false);

        }

        // Amounts under one cent leave the pot fully hidden.
        if(dStake < chipDenominations[0])
        {
            frameLayout.setLayoutsLocked(false);
            return;
        }
        for(int i = 0; i < 4; i++)
        {
            potChipIndexes[i] = -1;
        }

        // split the pot into up to four stacks, largest denomination first
        potChipIndexes[0] = findDenominationIndex(dStake);
        potChipCounts[0] = (int)(dStake / chipDenominations[potChipIndexes[0]]);
        double dOurStake = dStake - potChipCounts[0] * chipDenominations[potChipIndexes[0]];
        dOurStake = frameLayout.fixedDoublePresition(dOurStake);
        potChipIndexes[1] = findDenominationIndex(dOurStake);
        if(potChipIndexes[1] != -1)
        {
            potChipCounts[1] = (int)(dOurStake / chipDenominations[potChipIndexes[1]]);
            dOurStake -= potChipCounts[1] * chipDenominations[potChipIndexes[1]];
            dOurStake = frameLayout.fixedDoublePresition(dOurStake);
        }
        potChipIndexes[2] = findDenominationIndex(dOurStake);
        if(potChipIndexes[2] != -1)
        {
            potChipCounts[2] = (int)(dOurStake / chipDenominations[potChipIndexes[2]]);
            dOurStake -= potChipCounts[2] * chipDenominations[potChipIndexes[2]];
            dOurStake = frameLayout.fixedDoublePresition(dOurStake);
        }
        potChipIndexes[3] = findDenominationIndex(dOurStake);
        if(potChipIndexes[3] != -1)
            potChipCounts[3] = (int)(dOurStake / chipDenominations[potChipIndexes[3]]);
        // Stacks are drawn in order and stop at the first -1 index. Stack i draws potChipCounts[i]
        // chips from the bottom up, all with the icon of its denomination.
        for(int i = 0; i < 4; i++)
        {
            if(potChipIndexes[i] == -1)
                break;
            for(int k = 0; k < potChipCounts[i]; k++)
            {
                imagePotChips[iSeat][i][k].setIcon(chipIcons[potChipIndexes[i]]);
                imagePotChips[iSeat][i][k].setVisible(true);
            }

        }

        // The label shows the full amount after fixedDoublePresition, not the sum of the chips
        // drawn.
        dStake = frameLayout.fixedDoublePresition(dStake);
        textPotDollars[iSeat].setText("$" + format.doubleToDollars(dStake));
        textPotDollars[iSeat].setVisible(true);
        frameLayout.setLayoutsLocked(false);
    }

    /**
     * Moves the dealer button to the first seat, from 0 up, whose bDealer flag is set. If no seat
     * is flagged, the button keeps its last place and visibility.
     */
    public void drawDealerComponent()
    {
        for(int iSeat = 0; iSeat < 8; iSeat++)
            if(gamePoker.pokerTable.seats[iSeat].bDealer)
            {
                String szTurnData = Integer.toString(componentMap2D.seatDealerXY[iSeat][0]) + "," + Integer.toString(componentMap2D.seatDealerXY[iSeat][1]) + "," + Integer.toString(ComponentMap2D.DEAL_TURN_SIZE_X) + "," + Integer.toString(ComponentMap2D.DEAL_TURN_SIZE_Y);
                imageDealTurn[0].setName(szTurnData);
                imageDealTurn[0].setVisible(true);
                imageDealTurn[0].updateUI();
                return;
            }

    }

    /**
     * Returns true only when the seat is reserved, both UIDs are non-null, and they are equal by
     * compareTo; any null UID gives false.
     */
    public boolean isSeatReservedForMe(int seatInd)
    {
        if(!gamePoker.pokerTable.seats[seatInd].isSeatReserved())
            return false;
        String szMyUID = gamePoker.getMyUID();
        if(szMyUID == null)
            return false;
        String szReservedUID = gamePoker.pokerTable.seats[seatInd].getReservedUID();
        if(szReservedUID == null)
            return false;
        if(szMyUID.compareTo(szReservedUID) == 0)
            return true;
        return false;
    }

    public void drawDollars()
    {
        for(int j = 0; j < 8; j++)
            drawDollars(j);

    }

    /**
     * A seat that is both reserved and empty returns at once, leaving the label text that
     * drawReservedSeats wrote. Other empty seats get blank text, and the label is still made
     * visible.
     */
    public void drawDollars(int seatInd)
    {
        String szDollars;
        if(gamePoker.pokerTable.seats[seatInd].isSeatReserved() && gamePoker.pokerTable.seats[seatInd].isSeatEmpty())
            return;
        if(gamePoker.pokerTable.seats[seatInd].isSeatEmpty())
        {
            szDollars = "";
        } else
        {
            double dDollars = gamePoker.pokerTable.convertToRealDollars(gamePoker.pokerTable.seats[seatInd].getChipsDollars());
            // The all-in text replaces the amount only during Ind.GAME_HAND and only for a player
            // still in the hand; otherwise the chip amount is shown as dollars.
            if(gamePoker.pokerTable.seats[seatInd].isAllIn() && gamePoker.pokerTable.seats[seatInd].isPlayerIn() && gamePoker.gameStatus == Ind.GAME_HAND)
                szDollars = gamePoker.ind.IDS_POKER_ALL_IN;
            else
                szDollars = "$" + format.doubleToDollars(dDollars);
        }
        textSeatDollars[seatInd].setText(szDollars);
        frameLayout.setLayoutsLocked(true);
        textSeatDollars[seatInd].setVisible(true);
        frameLayout.setLayoutsLocked(false);
    }

    /**
     * An empty seat hides the avatar and out overlay. An occupied seat shows exactly one avatar
     * chosen by isMan, with the out overlay following isPlayerOut.
     */
    public void drawPlayerImage(int seatInd)
    {
        frameLayout.setLayoutsLocked(true);
        if(gamePoker.pokerTable.seats[seatInd].isSeatEmpty())
        {
            imageWomen[seatInd].setVisible(false);
            imageMen[seatInd].setVisible(false);
            imageOut[seatInd].setVisible(false);
        } else
        if(gamePoker.pokerTable.seats[seatInd].isSeatReserved() && gamePoker.pokerTable.seats[seatInd].isSeatEmpty())
        {
            imageWomen[seatInd].setVisible(false);
            imageMen[seatInd].setVisible(false);
            imageOut[seatInd].setVisible(false);
        } else
        {
            if(gamePoker.pokerTable.seats[seatInd].isMan())
            {
                imageWomen[seatInd].setVisible(false);
                imageMen[seatInd].setVisible(true);
            } else
            {
                imageWomen[seatInd].setVisible(true);
                imageMen[seatInd].setVisible(false);
            }
            if(gamePoker.pokerTable.seats[seatInd].isPlayerOut())
                imageOut[seatInd].setVisible(true);
            else
                imageOut[seatInd].setVisible(false);
        }
        frameLayout.setLayoutsLocked(false);
    }

    /**
     * As in drawDollars, a reserved empty seat is left alone so the reserved text stays. An empty
     * seat hides its name label.
     */
    public void drawPlayerName(int seatInd)
    {
        if(gamePoker.pokerTable.seats[seatInd].isSeatReserved() && gamePoker.pokerTable.seats[seatInd].isSeatEmpty())
            return;
        if(gamePoker.pokerTable.seats[seatInd].isSeatEmpty())
        {
            frameLayout.setLayoutsLocked(true);
            textPlayerNames[seatInd].setVisible(false);
            frameLayout.setLayoutsLocked(false);
            return;
        }
        String szName;
        // A leading "*" marks a player whose bNeedPayEntry flag is set.
        if(gamePoker.pokerTable.seats[seatInd].bNeedPayEntry)
        {
            szName = "*" + gamePoker.pokerTable.seats[seatInd].getPlayerName();
        } else
        {
            szName = gamePoker.pokerTable.seats[seatInd].getPlayerName();
        }
        // A null name leaves the label's text and visibility unchanged.
        if(szName != null)
        {
            textPlayerNames[seatInd].setText(szName);
            frameLayout.setLayoutsLocked(true);
            textPlayerNames[seatInd].setVisible(true);
            frameLayout.setLayoutsLocked(false);
        }
    }

    /**
     * Ratio of the background's current width to the design width ROOM_SIZE_X. For example, a
     * background laid out at half of ROOM_SIZE_X gives 0.5. Before the background has been sized,
     * its width is 0, so the scale is 0.
     */
    public double getRoomScale()
    {
        double dWidth = imageRoomDisplay.getWidth();
        dWidth /= ComponentMap2D.ROOM_SIZE_X;
        return dWidth;
    }

    public void drawPlayersImage()
    {
        for(int i = 0; i < 8; i++)
            drawPlayerImage(i);

    }

    public void drawPlayersName()
    {
        for(int i = 0; i < 8; i++)
            drawPlayerName(i);

    }

    /**
     * gamePoker.communityCards[cardInd] is -1 for a card not yet dealt, which hides the slot; any
     * other value indexes the 52 deck frames directly.
     */
    public void drawComunityCard(int cardInd)
    {
        int iCardInd = gamePoker.communityCards[cardInd];
        if(iCardInd != -1)
        {
            imageCommunityCards[cardInd].setIcon(cardsIcons[iCardInd]);
            imageCommunityCards[cardInd].setVisible(true);
            imageCommunityCards[cardInd].updateUI();
        } else
        {
            imageCommunityCards[cardInd].setVisible(false);
        }
    }

    public void drawComunityCards()
    {
        for(int i = 0; i < 5; i++)
            drawComunityCard(i);

    }

    /**
     * Seats outside 0..7 are ignored. It resets gamePoker.iTurnTickCount, hides the arrow, moves
     * it to the seat and switches to that seat's arrow frame; showTurnArrow must be called
     * afterwards to make it visible again.
     */
    public void setTurnArrow(int iSeat)
    {
        if(iSeat < 0 || iSeat > 7)
            return;
        gamePoker.iTurnTickCount = 0;
        imageArrowTurn[0].setVisible(false);
        String szTurnArrowData = Integer.toString(componentMap2D.seatTurnXY[iSeat][0]) + "," + Integer.toString(componentMap2D.seatTurnXY[iSeat][1]) + "," + Integer.toString(ComponentMap2D.ARROW_TURN_SIZE_X) + "," + Integer.toString(ComponentMap2D.ARROW_TURN_SIZE_Y);
        imageArrowTurn[0].setIcon(arrowIcons[iSeat]);
        imageArrowTurn[0].setName(szTurnArrowData);
        frameLayout.imageBoardPanel.updateUI();
    }

    /**
     * Uses the same 0..7 check as setTurnArrow and only toggles visibility of the single arrow.
     */
    public void showTurnArrow(int iSeat, boolean bShow)
    {
        if(iSeat < 0 || iSeat > 7)
        {
            return;
        } else
        {
            frameLayout.setLayoutsLocked(true);
            imageArrowTurn[0].setVisible(bShow);
            frameLayout.setLayoutsLocked(false);
            return;
        }
    }

    /**
     * Seats that folded, are not in the hand, or have no first card lose their cards. Other
     * players' cards, unless that seat's show flag is set, are drawn as small backs. The player's
     * own seat and shown seats are drawn big and face up.
     */
    public void drawPlayersCards()
    {
        for(int i = 0; i < 8; i++)
            if(gamePoker.pokerTable.seats[i].bFolded || !gamePoker.pokerTable.seats[i].isPlayerIn() || gamePoker.pokerTable.seats[i].handCard[0] == -1)
                hideHandCard(i);
            else
            if(i != gamePoker.iMySeatInd && !gamePoker.bShowCardsFlags[i])
            {
                for(int j = 0; j < gamePoker.iHandCardsNum; j++)
                    drawSmallHandCard(i, j);

            } else
            {
                for(int j = 0; j < gamePoker.iHandCardsNum; j++)
                {
                    gamePoker.pokerTable.seats[i].bSmallCardDisplay = false;
                    drawBigHandCard(i, j, false);
                }

            }

    }

    /**
     * bSmallCardDisplay is cleared before the card check, so a seat whose card value is negative
     * still counts as big-card display. Bounds switch to big-card placement with the seat index
     * appended. bBackOnly draws the big back chosen by iDefaultMode instead of the face.
     */
    public void drawBigHandCard(int iSeat, int cardInd, boolean bBackOnly)
    {
        gamePoker.pokerTable.seats[iSeat].bSmallCardDisplay = false;
        int iCard = gamePoker.pokerTable.seats[iSeat].handCard[cardInd];
        if(iCard < 0)
            return;
        String szTag = Integer.toString(componentMap2D.seatCardXY[iSeat][0] + cardInd * ComponentMap2D.BIG_CARD_DX) + "," + Integer.toString(componentMap2D.seatCardXY[iSeat][1] + cardInd * ComponentMap2D.BIG_CARD_DY) + "," + Integer.toString(ComponentMap2D.BIG_CARD_SIZE_X) + "," + Integer.toString(ComponentMap2D.BIG_CARD_SIZE_Y) + "," + Integer.toString(iSeat);
        imageDealCards[iSeat][cardInd].setName(szTag);
        if(bBackOnly)
            imageDealCards[iSeat][cardInd].setIcon(bigCardBackIcons[gamePoker.iDefaultMode]);
        else
            imageDealCards[iSeat][cardInd].setIcon(cardsIcons[iCard]);
        // The tooltip that drawSmallHandCard sets is removed for big cards.
        imageDealCards[iSeat][cardInd].setToolTipText(null);
        imageDealCards[iSeat][cardInd].setVisible(true);
        imageDealCards[iSeat][cardInd].updateUI();
        // The room layout is unlocked before the panel refresh.
        frameLayout.pokerRoom.roomComponentLayout.setLocked(false);
        frameLayout.imageBoardPanel.updateUI();
    }

    /**
     * Always draws the back chosen by iDefaultMode at small-card bounds, whatever the card value,
     * and adds a string table tooltip; it marks the seat with bSmallCardDisplay.
     */
    public void drawSmallHandCard(int iSeat, int cardInd)
    {
        gamePoker.pokerTable.seats[iSeat].bSmallCardDisplay = true;
        imageDealCards[iSeat][cardInd].setIcon(bigCardBackIcons[gamePoker.iDefaultMode]);
        String szTag = Integer.toString(componentMap2D.seatLabelXY[iSeat][0] + cardInd * ComponentMap2D.SMALL_CARD_DX) + "," + Integer.toString(componentMap2D.seatLabelXY[iSeat][1] + cardInd * ComponentMap2D.SMALL_CARD_DY) + "," + Integer.toString(ComponentMap2D.SMALL_CARD_SIZE_X) + "," + Integer.toString(ComponentMap2D.SMALL_CARD_SIZE_Y) + "," + Integer.toString(iSeat);
        imageDealCards[iSeat][cardInd].setName(szTag);
        String szInfo = frameLayout.skin.getSkin().findStringTableEntry("IDS_POKER_AUTO_CARDS_BACK_INFO");
        imageDealCards[iSeat][cardInd].setToolTipText(szInfo);
        imageDealCards[iSeat][cardInd].setVisible(true);
        imageDealCards[iSeat][cardInd].updateUI();
    }

    /**
     * Hides only the first iHandCardsNum cards of each seat; card slots above that count are not
     * touched.
     */
    public void hideHandCards()
    {
        for(int kj = 0; kj < 8; kj++)
        {
            for(int i = 0; i < gamePoker.iHandCardsNum; i++)
                imageDealCards[kj][i].setVisible(false);

        }

    }

    public void hideHandCard(int cardOwnerInd)
    {
        for(int i = 0; i < gamePoker.iHandCardsNum; i++)
            imageDealCards[cardOwnerInd][i].setVisible(false);

    }

    public void hidePot(int iSeat)
    {
        textPotDollars[iSeat].setVisible(false);
        for(int i = 0; i < 4; i++)
        {
            for(int k = 0; k < 4; k++)
                imagePotChips[iSeat][i][k].setVisible(false);

        }

    }

    public void hideStakes()
    {
        for(int i = 0; i < 8; i++)
        {
            for(int k = 0; k < 4; k++)
                imageChips[i][k].setVisible(false);

        }

    }

    /**
     * Hides the five community masks and every seat's hand card masks, but leaves the cards
     * themselves visible.
     */
    public void hideCardsMask()
    {
        for(int i = 0; i < 5; i++)
            communityCardMasks[i].setVisible(false);

        for(int i = 0; i < 8; i++)
        {
            for(int k = 0; k < gamePoker.iHandCardsNum; k++)
                handCardMasks[i][k].setVisible(false);

        }

    }

    /**
     * Unlike hideCardsMask, it also hides the five community cards; the hand cards stay as they
     * are.
     */
    public void hideComunityCards()
    {
        frameLayout.setLayoutsLocked(true);
        for(int i = 0; i < 5; i++)
        {
            imageCommunityCards[i].setVisible(false);
            communityCardMasks[i].setVisible(false);
        }

        for(int i = 0; i < 8; i++)
        {
            for(int k = 0; k < gamePoker.iHandCardsNum; k++)
                handCardMasks[i][k].setVisible(false);

        }

        frameLayout.setLayoutsLocked(false);
    }

    /**
     * Only visibility changes; gameButtonType and gameButtonDollars keep their last values.
     */
    public void hidePreselectButtons()
    {
        frameLayout.setLayoutsLocked(true);
        for(int i = 0; i < 6; i++)
            imagePreselectButtons[i].setVisible(false);

        frameLayout.setLayoutsLocked(false);
    }

    /**
     * Only acts when the player holds a seat. Button 0 offers coming back if the player is out and
     * sitting out otherwise, button 1 offers another seat, and button 2 is hidden.
     */
    public void showIamBackNewSeatButtons()
    {
        if(gamePoker.iMySeatInd >= 0)
        {
            if(gamePoker.pokerTable.seats[gamePoker.iMySeatInd].isPlayerOut())
                frameLayout.pokerRoom.setTurnButton(0, Ind.TURN_I_AM_BACK);
            else
                frameLayout.pokerRoom.setTurnButton(0, Ind.TURN_SEAT_OUT);
            frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_ANOTHER_SEAT);
            imageTurnButtons[2].setVisible(false);
        }
    }

    /**
     * Only acts when the player holds a seat and is currently out; it then shows the come-back and
     * another-seat buttons and hides button 2.
     */
    public void showSeatOutNewSeatButtons()
    {
        if(gamePoker.iMySeatInd >= 0)
        {
            if(!gamePoker.pokerTable.seats[gamePoker.iMySeatInd].isPlayerOut())
                return;
            frameLayout.pokerRoom.setTurnButton(0, Ind.TURN_I_AM_BACK);
            frameLayout.pokerRoom.setTurnButton(1, Ind.TURN_ANOTHER_SEAT);
            imageTurnButtons[2].setVisible(false);
        }
    }

    public void hideTurnButtons()
    {
        frameLayout.setLayoutsLocked(true);
        for(int i = 0; i < 3; i++)
            imageTurnButtons[i].setVisible(false);

        frameLayout.setLayoutsLocked(false);
    }

    /**
     * button is 0..2. The label reads "<label>(<amount>)". With bAllIn the label comes from
     * sTurnLabels[11], while turnButtonType still stores iButtonType.
     */
    public void setTurnButton(int button, int iStake, int iButtonType, boolean bAllIn)
    {
        frameLayout.setLayoutsLocked(true);
        // The type and integer amount are stored before the label is built, so the stored values
        // match what the button shows.
        turnButtonType[button] = iButtonType;
        turnButtonDollars[button] = iStake;
        double dStake = gamePoker.pokerTable.convertToRealDollars(iStake);
        String szLabel;
        if(bAllIn)
            szLabel = gamePoker.ind.sTurnLabels[Ind.TURN_ALL_IN] + "(" + format.doubleToDollars(dStake) + ")";
        else
            szLabel = gamePoker.ind.sTurnLabels[iButtonType] + "(" + format.doubleToDollars(dStake) + ")";
        textTurnButtons[button].setText(szLabel);
        // Turn button names carry the slot index, not a bounds string like the board images.
        imageTurnButtons[button].setName(Integer.toString(button));
        imageTurnButtons[button].setVisible(true);
        imageTurnButtons[button].updateUI();
        frameLayout.setLayoutsLocked(false);
    }

    /**
     * The label-only overload writes the type but leaves turnButtonDollars[button] at its previous
     * value.
     */
    public void setTurnButton(int button, int iButtonType)
    {
        frameLayout.setLayoutsLocked(true);
        turnButtonType[button] = iButtonType;
        String szLabel = gamePoker.ind.sTurnLabels[iButtonType];
        textTurnButtons[button].setText(szLabel);
        imageTurnButtons[button].setName(Integer.toString(button));
        imageTurnButtons[button].setVisible(true);
        imageTurnButtons[button].updateUI();
        frameLayout.setLayoutsLocked(false);
    }

    /**
     * button indexes the six preselect slots, and iButtonType indexes sSetLabels. The label is the
     * set label followed by the dollar amount in parentheses.
     */
    public void setGameButton(int button, int iStake, int iButtonType)
    {
        frameLayout.setLayoutsLocked(true);
        gameButtonType[button] = iButtonType;
        gameButtonDollars[button] = iStake;
        double dStake = gamePoker.pokerTable.convertToRealDollars(iStake);
        String szLabel = gamePoker.ind.sSetLabels[iButtonType] + "(" + format.doubleToDollars(dStake) + ")";
        textGameButtons[button].setText(szLabel);
        imagePreselectButtons[button].setName(Integer.toString(button));
        imagePreselectButtons[button].setVisible(true);
        imagePreselectButtons[button].updateUI();
        frameLayout.setLayoutsLocked(false);
    }

    /**
     * Unlike the four-argument overload, it does not touch gameButtonDollars and does not call
     * updateUI.
     */
    public void setGameButton(int button, int iButtonType)
    {
        frameLayout.setLayoutsLocked(true);
        gameButtonType[button] = iButtonType;
        String szLabel = gamePoker.ind.sSetLabels[iButtonType];
        textGameButtons[button].setText(szLabel);
        imagePreselectButtons[button].setName(Integer.toString(button));
        imagePreselectButtons[button].setVisible(true);
        frameLayout.setLayoutsLocked(false);
    }

    /**
     * Builds a label of up to three lines: an optional leading "*" when this client is leader,
     * then game type and min/max stakes; then the zone name with the hand number, when it is above
     * 0; then the bank line, only when a profile exists.
     */
    public void setZoneInfo(String szZoneName, int iHandNumber)
    {
        String szLabel = "";
        if(gamePoker.bIAmLeader)
            szLabel = "*";
        if(frameLayout.pokerParameters.getPokerGameType() == Ind.GAME_TYPE_TEXAS)
            szLabel = szLabel + gamePoker.ind.IDS_POKER_GAME_TEXAS;
        else
            szLabel = szLabel + gamePoker.ind.IDS_POKER_GAME_OMAHA_HI;
        szLabel = szLabel + " - $" + format.doubleToDollars(frameLayout.pokerParameters.getMinStake()) + "/" + format.doubleToDollars(frameLayout.pokerParameters.getMaxStake()) + "\n";
        szLabel = szLabel + szZoneName;
        if(iHandNumber > 0)
            szLabel = szLabel + gamePoker.ind.IDS_POKER_HAND + Integer.toString(iHandNumber) + "\n";
        else
            szLabel = szLabel + "\n";
        double dBank = 0.0D;
        if(frameLayout.profile != null)
        {
            // A seated player's bank comes from the seat, otherwise from the profile; both are in
            // cents, so 1234 cents shows as 12.34 dollars.
            if(gamePoker.iMySeatInd >= 0)
            {
                int iBank = gamePoker.pokerTable.seats[gamePoker.iMySeatInd].getBankCents();
                dBank = iBank / 100D;
            } else
            {
                dBank += frameLayout.profile.currentProperty.getBankCents() / 100D;
            }
            szLabel = szLabel + frameLayout.gamePoker.ind.IDS_BANK + " $" + format.doubleToDollars(dBank);
        }
        textZoneInfo.setText(szLabel);
    }

    /**
     * iMoveType must be 0..6, matching the seven move frames. iSeat is only checked against
     * negatives, so callers must keep it at most 7. The seat's dollar label is redrawn afterwards.
     */
    public void showMoveIcon(int iSeat, int iMoveType, boolean bVisible)
    {
        frameLayout.setLayoutsLocked(true);
        if(iMoveType > 6 || iMoveType < 0 || iSeat < 0)
            return;
        if(bVisible)
        {
            imagePlayerMove[iSeat].setIcon(moveIcons[iMoveType]);
            imagePlayerMove[iSeat].setVisible(true);
        } else
        {
            imagePlayerMove[iSeat].setVisible(false);
        }
        frameLayout.setLayoutsLocked(false);
        drawDollars(iSeat);
    }

    /**
     * iMask indexes the eleven mask frames, and cardInd the five community slots.
     */
    public void showComunityCardMask(int cardInd, int iMask)
    {
        communityCardMasks[cardInd].setIcon(maskIcons[iMask]);
        communityCardMasks[cardInd].setVisible(true);
    }

    /**
     * Uses the same eleven mask frames; the mask has big-card bounds, so it matches cards drawn by
     * drawBigHandCard.
     */
    public void showHandCardMask(int cardOwnerInd, int cardInd, int iMask)
    {
        handCardMasks[cardOwnerInd][cardInd].setIcon(maskIcons[iMask]);
        handCardMasks[cardOwnerInd][cardInd].setVisible(true);
    }

    /**
     * Clears the bounds names of the seat's first iHandCardsNum cards; restoreHandCardNames writes
     * back the small-card bounds.
     */
    final void clearHandCardNames(int seatInd)
    {
        for(int k = 0; k < gamePoker.iHandCardsNum; k++)
            imageDealCards[seatInd][k].setName(null);

    }

    /**
     * Writes the same small-card string as initBoard and drawSmallHandCard, so cards return to
     * small placement, not big.
     */
    final void restoreHandCardNames(int seatInd)
    {
        for(int k = 0; k < gamePoker.iHandCardsNum; k++)
        {
            String szTag = Integer.toString(componentMap2D.seatLabelXY[seatInd][0] + k * ComponentMap2D.SMALL_CARD_DX) + "," + Integer.toString(componentMap2D.seatLabelXY[seatInd][1] + k * ComponentMap2D.SMALL_CARD_DY) + "," + Integer.toString(ComponentMap2D.SMALL_CARD_SIZE_X) + "," + Integer.toString(ComponentMap2D.SMALL_CARD_SIZE_Y) + "," + Integer.toString(seatInd);
            imageDealCards[seatInd][k].setName(szTag);
        }

    }

    /**
     * Places the seat's pot chips and pot label directly at scaled pixel positions, then clears
     * each name. For example, with seatBetFromXY x of 100 and a scale of 0.5, stack 2 lands at x =
     * (100 + 44) * 0.5 = 72 with 22 * 0.5 = 11 px sides, and the label shrinks from 100 by 35 to
     * 50 by 17.
     */
    final void rescalePotComponents(int seatInd)
    {
        int x = 0;
        int y = 0;
        int w = 0;
        int h = 0;
        double dScale = frameLayout.pokerRoom.getRoomScale();
        for(int i = 0; i < 4; i++)
        {
            for(int j = 3; j >= 0; j--)
            {
                x = (int)((componentMap2D.seatBetFromXY[seatInd][0] + i * 22) * dScale);
                y = (int)((componentMap2D.seatBetFromXY[seatInd][1] + j * ComponentMap2D.POT_CHIPS_DY) * dScale);
                // Pot chips are sized 22 by 22 here, while initBoard used POT_CHIPS_SIZE_X and
                // POT_CHIPS_SIZE_Y.
                w = (int)(22D * dScale);
                h = (int)(22D * dScale);
                imagePotChips[seatInd][i][j].setLocation(x, y);
                imagePotChips[seatInd][i][j].setSize(w, h);
                imagePotChips[seatInd][i][j].setName(null);
            }

        }

        x = (int)(componentMap2D.seatBetToXY[seatInd][0] * dScale);
        y = (int)(componentMap2D.seatBetToXY[seatInd][1] * dScale);
        w = (int)(100D * dScale);
        h = (int)(35D * dScale);
        textPotDollars[seatInd].setLocation(x, y);
        textPotDollars[seatInd].setSize(w, h);
        textPotDollars[seatInd].setName(null);
    }

    /**
     * Hides the same 32 stake chips as hideStakes, but inside a layout lock.
     */
    final void hideAllChipImages()
    {
        frameLayout.setLayoutsLocked(true);
        for(int j = 0; j < 8; j++)
            for(int i = 0; i < 4; i++)
                imageChips[j][i].setVisible(false);

        frameLayout.setLayoutsLocked(false);
    }

    /**
     * Locks roomComponentLayout directly while the text changes, then unlocks it, instead of going
     * through frameLayout.setLayoutsLocked.
     */
    public void setWinMessage0(String szMessage)
    {
        frameLayout.pokerRoom.roomComponentLayout.setLocked(true);
        textWin0.setText(szMessage);
        imageWin0.setVisible(true);
        textWin0.updateUI();
        frameLayout.pokerRoom.roomComponentLayout.setLocked(false);
    }

    public void setWinMessage1(String szMessage)
    {
        frameLayout.pokerRoom.roomComponentLayout.setLocked(true);
        textWin1.setText(szMessage);
        imageWin1.setVisible(true);
        textWin1.updateUI();
        frameLayout.pokerRoom.roomComponentLayout.setLocked(false);
    }

    /**
     * Only reserved seats that are still empty are touched. With bHideReservedForMe, the player's
     * own reservation is hidden; every other such seat shows the reserved text and the UID that
     * pokerParameters gives for it.
     */
    public void drawReservedSeats(boolean bHideReservedForMe)
    {
        for(int i = 0; i < 8; i++)
        {
            if(!gamePoker.pokerTable.seats[i].isSeatReserved() || !gamePoker.pokerTable.seats[i].isSeatEmpty())
                continue;
            if(isSeatReservedForMe(i) && bHideReservedForMe)
            {
                textPlayerNames[i].setVisible(false);
                textSeatDollars[i].setVisible(false);
                continue;
            }
            String szUID = frameLayout.pokerParameters.getSeatReservedUID(i);
            textPlayerNames[i].setText(gamePoker.ind.IDS_POKER_RESERVED);
            textSeatDollars[i].setText(gamePoker.ind.IDS_POKER_UID + " " + szUID);
            frameLayout.setLayoutsLocked(true);
            textPlayerNames[i].setVisible(true);
            textSeatDollars[i].setVisible(true);
            frameLayout.setLayoutsLocked(false);
        }

    }

    /**
     * Seat types come from pokerParameters, not from pokerTable, and only name and dollar labels
     * are hidden; avatars and cards are not touched.
     */
    public void hideNotReservedSeats()
    {
        for(int j = 0; j < 8; j++)
            if(frameLayout.pokerParameters.getSeatType(j) != Ind.SEAT_RESERVED)
            {
                textPlayerNames[j].setVisible(false);
                textSeatDollars[j].setVisible(false);
            }

    }

    /**
     * Swaps only the timer bar icon; its bounds and visibility are unchanged.
     */
    public void setBlueProgress()
    {
        imageTimerProgress.setIcon(imageBlueBar[0].getIcon());
    }

    /**
     * The red counterpart of setBlueProgress, using the red bar image read in the constructor.
     */
    public void setRedProgress()
    {
        imageTimerProgress.setIcon(imageRedBar[0].getIcon());
    }

}
