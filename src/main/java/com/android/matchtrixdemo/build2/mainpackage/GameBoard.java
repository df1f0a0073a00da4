package com.android.matchtrixdemo.build2.mainpackage;

public class GameBoard{
    /*
     * This Array (Dimension: number of gamelevels +1, * height of the gameboard * width of the gameboard)
     * is a multi dimensional Array with one "extra layer", so a level is accessed by [RZ][y][x]
     * and the layer [0] is kept unused.
     * Here we store the actual state of the gameboard.
     */
   int[][][] mAktuell;

    /*
     * This Array contains the start position of the gameboard. We need it to reset the gameboard.
     */
    int[][][] mEingang;
    int[][] mTemp;
   /* This Array contains the goal position of the gameboard.
   */
    int[][][] mAusgang;

    /**
     * Grid size shared by all levels. Every level's borders must lie within 0..14 rows and 0..7
     * columns.
     */
    int mSizeY =15, mSizeX = 8;
    int mNTemp = 0;
    int[][] mCheck;
    /*
     * The following one dimension arrays define how each gaming level looks like.
     */
    int[] type;         // type of the level (parameter for the drawing of the background grid!)
    int[] maN;          // How many matches can we move   (parameter for the maximal number of allowed move matches)
    int[] mN;           // How many matches we moved already (variable)
    int[] grenzeYO, grenzeYU, grenzeXL, grenzeXR;   // Where are the upper, lower, left and right borders of that level (needed for the drawing!)
    int levelN = 1;
    boolean[] action;    // when true, matches can only be put back at cells of the start position
    boolean[] ntrans;    // should the gameboard transformed when it is comparised with the goal?

    /**
     * Raising this value alone adds empty levels. Each new level also needs a fillLevel call.
     */
    private int nLevels = 6; // number of levels + 1, because level 0 is not used

    String[] task1, task7, task15;

    // Define constants which define which task text should be shown, depending on the screen dimension.
    public static final int    DIMENSION_NOT_DEFINED                 = 0;

    public static final int    DIMENSION_LD_SMALL_QVGA_P             = 1;
    public static final int    DIMENSION_LD_SMALL_QVGA_L             = 2;
    public static final int    DIMENSION_LD_NORMAL_WQVGA_P           = 3;
    public static final int    DIMENSION_LD_NORMAL_WQVGA_L           = 4;
    public static final int    DIMENSION_LD_NORMAL_FWQVGA_P          = 5;
    public static final int    DIMENSION_LD_NORMAL_FWQVGA_L          = 6;

    public static final int    DIMENSION_MD_NORMAL_HVGA_P            = 7;
    public static final int    DIMENSION_MD_NORMAL_HVGA_L            = 8;
    public static final int    DIMENSION_MD_LARGE_WVGA_P             = 9;
    public static final int    DIMENSION_MD_LARGE_WVGA_L             = 10;
    public static final int    DIMENSION_MD_LARGE_FWVGA_P            = 11;
    public static final int    DIMENSION_MD_LARGE_FWVGA_L            = 12;

    public static final int    DIMENSION_HD_NORMAL_WVGA_P            = 13;
    public static final int    DIMENSION_HD_NORMAL_WVGA_L            = 14;
    public static final int    DIMENSION_HD_NORMAL_FWVGA_P           = 15;
    public static final int    DIMENSION_HD_NORMAL_FWVGA_L           = 16;
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private int   pX=-1, pY=-1;   // (X,Y)-Point where I touched the screen

    public GameBoard(){
        initLevels();
        fillLevels();
    }

    /**
     * Allocates every per-level array with nLevels entries, with index 0 left unused. Cell value
     * -1 means no match and 1 means a match. mCheck starts at -1, while mTemp starts at 0, which
     * is neither of those values.
     */
    private void initLevels() {
        type=new int[nLevels];        // One more level to keep the memory open for level 0 (=NULL)
        maN=new int[nLevels];
        mN=new int[nLevels];

        grenzeYO=new int[nLevels];
        grenzeYU=new int[nLevels];
        grenzeXL=new int[nLevels];
        grenzeXR=new int[nLevels];

        action=new boolean[nLevels];
        ntrans=new boolean[nLevels];

        task1=new String[nLevels];
        task7=new String[nLevels];
        task15=new String[nLevels];

        mAktuell =new int[nLevels][mSizeY][mSizeX];
        mEingang =new int[nLevels][mSizeY][mSizeX];
        mAusgang =new int[nLevels][mSizeY][mSizeX];
        mCheck = new int[mSizeY][mSizeX];
        mTemp = new int[mSizeY][mSizeX];
        // Define standard values for all levels, level 0 stays unused
        for (int i=1;i<nLevels;i++){
            type[i]=0;
            maN[i]=0;
            mN[i]=0;
            grenzeYO[i]=0;
            grenzeYU[i]=0;
            grenzeXL[i]=0;
            grenzeXR[i]=0;
            action[i]=true;
            ntrans[i]=false;

            for (int j=0;j<mSizeY;j++){
                for (int k=0;k<mSizeX;k++){
                    mAktuell[i][j][k]=-1;
                    mEingang[i][j][k]=-1;
                    mAusgang[i][j][k]=-1;
                }
            }
        }
        for (int i=0;i<mSizeY;i++){
            for (int j=0;j<mSizeX;j++){
                mCheck[i][j]=-1;
                mTemp[i][j]=0;
            }
        }

    }

    /**
     * Entry point for a tap on cell (Y,X). The coordinates are stored in pX/pY and used by the
     * task methods as array indices, so they must lie inside mSizeY by mSizeX.
     */
    public int check_task(int Y, int X) {
        pX=X;
        pY=Y;
        int rV;
        if(action[levelN])
            rV = check_task1();
        else
            rV = check_task2();
        return rV;
    }

    /**
     * Move rule when action is true: a match may be put back only on a cell that holds one in the
     * start position. Returns 0 for no change, 1 for a move and 2 for a move that reaches the
     * goal. mN counts removed matches and stays between 0 and maN.
     */
    public int check_task1() { // matches can only be put back at the start position
        int rV=0;
        if (mAktuell[levelN][pY][pX]==-1){
            if(mN[levelN]==0)
                rV=0;
            else if(mN[levelN]>0&&mEingang[levelN][pY][pX]==1){
                mN[levelN]--;
                mAktuell[levelN][pY][pX]=1;
                rV=1;   //put match back
            }
        }
        else if(mAktuell[levelN][pY][pX]==1){
            // At the limit of maN removed matches, a further pickup is refused.
            if(mN[levelN]==maN[levelN]){
                rV=0;
            }
            else if(mN[levelN]<maN[levelN]){
                mN[levelN]++;
                mAktuell[levelN][pY][pX]=-1;
                rV=1; //remove match
            }
        }
        // A win counts only if this tap really moved a match. A tap that changes nothing never
        // reports a win, even if the board already equals the goal.
        if(check_win1()&&rV!=0)
            rV=2; //win!
        return rV;
    }

    /**
     * Move rule when action is false: any empty cell may take a removed match. The counting of mN
     * works as in check_task1.
     */
    public int check_task2() {// matches can be put down at any cell
        int rV=0;
        if (mAktuell[levelN][pY][pX]==-1){
            if(mN[levelN]==0)
                rV=0;
            else if (mN[levelN]>0) {
                mN[levelN]--;
                mAktuell[levelN][pY][pX] = 1;
                rV=1; // put down match
            }
        }
        else if(mAktuell[levelN][pY][pX]==1){
            if(mN[levelN]==maN[levelN]){
                rV=0;
            }
            else if(mN[levelN]<maN[levelN]){
                mN[levelN]++;
                mAktuell[levelN][pY][pX]=-1;
                rV=1; // pick up match
            }
        }
        // Unlike check_task1, a win is reported here even when the tap changed nothing (rV was 0).
        // So a board that already matches the goal answers 2 on every tap.
        if(check_win2())
            rV=2;
        return rV;
    }


    /**
     * Exact comparison over the full 15x8 grid, including cells outside the level borders. Those
     * cells stay -1 in both arrays, so they compare equal.
     */
    private boolean check_win1(){ //simple check: the actual gameboard must be equal to the goal position
        boolean rV=true;
        boolean nContinue=true;
        for (int i=0;i<mSizeY && nContinue ;i++){
           for (int j=0;j<mSizeX && nContinue ;j++){
                if(mAktuell[levelN][i][j]!=mAusgang[levelN][i][j]) {
                    rV=false;
                    nContinue=false;
                }
            }
        }

        return rV;
    }


    /**
     * Win test for levels where matches may be put down anywhere. Without ntrans the board must
     * equal the goal exactly. With ntrans it may also match the goal mirrored horizontally,
     * vertically or both, and the first variant that fits ends the search.
     */
    private boolean check_win2(){
        boolean rV=true;
        boolean nContinue=true;
        if(!ntrans[levelN]) {
            for (int i = 0; i < mSizeY && nContinue; i++) {
                for (int j = 0; j < mSizeX && nContinue; j++) {
                    if (mAktuell[levelN][i][j] != mAusgang[levelN][i][j]) {
                        rV = false;
                        nContinue = false;
                    }
                }
            }
        }
        else{ // after every move compare with the transformed goal
            transform(false,false);    // unchanged goal

            rV=check_win3();
            if(!rV){

                transform(true,false);    // goal mirrored horizontally
                rV=check_win3();
            }
            if(!rV){
                transform(false,true);   // goal mirrored vertically
                rV=check_win3();
            }
            if(!rV){
                transform(true,true);   // goal mirrored horizontally and vertically
                rV=check_win3();
            }
        }

        return rV;
    }


    /**
     * Compares the whole grid with mCheck, so cells outside the borders must agree too. After
     * clear() and construction mCheck holds -1 there, as mAktuell does.
     */
    private boolean check_win3(){          // compare with the transformed Goal
        boolean rV=true;
        boolean nContinue=true;
        for (int i = 0; i < mSizeY && nContinue; i++) {
            for (int j = 0; j < mSizeX && nContinue; j++) {
                if (mAktuell[levelN][i][j] != mCheck[i][j]) {
                    rV = false;
                    nContinue = false;
                }
            }
        }
        return rV;
    }

    /**
     * Builds mCheck from the goal of the current level, optionally mirrored. Only cells inside the
     * level borders are written, so cells outside keep their earlier value (-1 after construction
     * or clear()). With hor, the column index becomes tp-j-1 on even rows and tp-j on odd rows,
     * because even rows hold one cell less. For type 5 and j=1 that gives k=3 on an even row and
     * k=4 on an odd one. With ver, iter2 counts rows from the upper border, so row grenzeYO reads
     * from grenzeYU, the next row reads from grenzeYU-1, and so on.
     */
    private void transform(boolean hor,boolean ver){

        int iter2=0,k,l;
        int tp=type[levelN];
        int N0=tp*2+1;
        for(int i=grenzeYO[levelN];i<=grenzeYU[levelN];i++){
            for(int j=grenzeXL[levelN];j<=grenzeXR[levelN];j++){
                if(hor)
                    if (i%2==0) // even rows have one cell less than odd rows
                        k=tp-j-1;
                    else
                        k=tp-j;
                else
                    k=j;
                if(ver)
                    l=grenzeYU[levelN]-iter2;
                else
                    l=i;
                mCheck[i][j]=mAusgang[levelN][l][k];
            }
            iter2++;
        }

    }

    /**
     * The levels must be filled before actualisation, which copies each start position into
     * mAktuell.
     */
    private void fillLevels(){
        fillLevel1(1);
        fillLevel2(2);
        fillLevel3(3);
        fillLevel4(4);
        fillLevel5(5);
        actualisation();
    }
    /*
     * In this levels we split the data up into 3 steps to put it into the arrays, starting in the upper left corner of the displayed board:
     * 1. Set the variables of the level.
     * 2. Write the start position of the Gameboard.
     * 3. Write the goal position of the Gameboard.
     * The arrays are accessed by [RZ][Y][X]
     * (left top corner is the (0,0) on techincal plane with inverse y-axis)
     */
    private void fillLevel1(int i){


        // 1
        type[i]=5;
        maN[i]=4;
        action[i]=true;
        ntrans[i]=false;
        task15[i]="remove  4     matches and leave 5 equal squares";
        task7[i]="remove 4    matches         and leave 5   equal squares";
        task1[i]="remove 4        matches and      leave 5 equal squares";
        grenzeYO[i]=2;                  // upper border
        grenzeYU[i]=8;                  // under border
        grenzeXL[i]=1;                  // left border
        grenzeXR[i]=4;                  // right border



        // 2
        //empty
        mEingang[i][2][1]=1;
        mEingang[i][2][2]=1;
        mEingang[i][2][3]=1;


        //empty
        mEingang[i][3][1]=1;
        mEingang[i][3][2]=1;
        mEingang[i][3][3]=1;
        mEingang[i][3][4]=1;


        //empty
        mEingang[i][4][1]=1;
        mEingang[i][4][2]=1;
        mEingang[i][4][3]=1;


        //empty
        mEingang[i][5][1]=1;
        mEingang[i][5][2]=1;
        mEingang[i][5][3]=1;
        mEingang[i][5][4]=1;


        //empty
        mEingang[i][6][1]=1;
        mEingang[i][6][2]=1;
        mEingang[i][6][3]=1;


        //empty
        mEingang[i][7][1]=1;
        mEingang[i][7][2]=1;
        mEingang[i][7][3]=1;
        mEingang[i][7][4]=1;


        //empty
        mEingang[i][8][1]=1;
        mEingang[i][8][2]=1;
        mEingang[i][8][3]=1;






        // 3
        //-----------------------
        mAusgang[i][2][1]=1;
        //empty
        mAusgang[i][2][3]=1;

        //-----------------------
        mAusgang[i][3][1]=1;
        mAusgang[i][3][2]=1;
        mAusgang[i][3][3]=1;
        mAusgang[i][3][4]=1;


        //-----------------------
        mAusgang[i][4][1]=1;
        mAusgang[i][4][2]=1;
        mAusgang[i][4][3]=1;

        //-----------------------
        //empty
        mAusgang[i][5][2]=1;
        mAusgang[i][5][3]=1;


        //-----------------------
        mAusgang[i][6][1]=1;
        mAusgang[i][6][2]=1;
        mAusgang[i][6][3]=1;

        //-----------------------
        mAusgang[i][7][1]=1;
        mAusgang[i][7][2]=1;
        mAusgang[i][7][3]=1;
        mAusgang[i][7][4]=1;


        //-----------------------
        mAusgang[i][8][1]=1;
        //empty
        mAusgang[i][8][3]=1;

    }
    private void fillLevel2(int i){


        // 1
        type[i]=5;
        maN[i]=2;
        action[i]=false;
        ntrans[i]=true;
        task15[i]="move 2 mat     ches and      make 7 equ    al squares";
        task7[i]="move 2 matches and    make 7 equal squares";
        task1[i]="move 2 mat    ches and       make 7 equ    al squares";
        grenzeYO[i]=2;                  // upper border
        grenzeYU[i]=8;                  // under border
        grenzeXL[i]=1;                  // left border
        grenzeXR[i]=4;                  // right border



        // 2
        //empty
        mEingang[i][2][2]=1;
        mEingang[i][2][3]=1;


        //empty
        mEingang[i][3][2]=1;
        mEingang[i][3][3]=1;
        mEingang[i][3][4]=1;


        //empty
        mEingang[i][4][1]=1;
        mEingang[i][4][2]=1;
        mEingang[i][4][3]=1;


        //empty
        mEingang[i][5][1]=1;
        mEingang[i][5][2]=1;
        mEingang[i][5][3]=1;
        mEingang[i][5][4]=1;


        //empty
        mEingang[i][6][1]=1;
        mEingang[i][6][2]=1;
        mEingang[i][6][3]=1;


        //empty
        mEingang[i][7][1]=1;
        mEingang[i][7][2]=1;
        mEingang[i][7][3]=1;
        mEingang[i][7][4]=1;


        //empty
        mEingang[i][8][1]=1;
        mEingang[i][8][2]=1;
        mEingang[i][8][3]=1;






        // 3
        //-----------------------
        mAusgang[i][2][1]=1;
        mAusgang[i][2][2]=1;
        mAusgang[i][2][3]=1;

        //-----------------------
        mAusgang[i][3][1]=1;
        mAusgang[i][3][2]=1;
        mAusgang[i][3][3]=1;
        mAusgang[i][3][4]=1;


        //-----------------------
        mAusgang[i][4][1]=1;
        mAusgang[i][4][2]=1;
        mAusgang[i][4][3]=1;


        //-----------------------
        mAusgang[i][5][1]=1;
        mAusgang[i][5][2]=1;
        mAusgang[i][5][3]=1;


        //-----------------------
        mAusgang[i][6][1]=1;
        mAusgang[i][6][2]=1;
        mAusgang[i][6][3]=1;


        //-----------------------
        mAusgang[i][7][1]=1;
        mAusgang[i][7][2]=1;
        mAusgang[i][7][3]=1;
        mAusgang[i][7][4]=1;


        //-----------------------
        mAusgang[i][8][1]=1;
        //empty
        mAusgang[i][8][3]=1;
    }
    private void fillLevel3(int i){


        // 1
        type[i]=6;
        maN[i]=4;
        action[i]=false;
        ntrans[i]=false;
        task15[i]="move 4 matches and make 5 squares";
        task7[i]="move 4 matches and    make 5 squares";
        task1[i]="move 4 matches and make 5 squares";
        grenzeYO[i]=2;                  // upper border
        grenzeYU[i]=8;                  // under border
        grenzeXL[i]=1;                  // left border
        grenzeXR[i]=5;                  // right border



        // 2
        mEingang[i][4][1]=1;
        //empty
        //empty
        mEingang[i][4][4]=1;


        //empty
        mEingang[i][5][1]=1;
        mEingang[i][5][2]=1;
        //empty
        mEingang[i][5][4]=1;
        mEingang[i][5][5]=1;


        //empty
        mEingang[i][6][1]=1;
        mEingang[i][6][2]=1;
        mEingang[i][6][3]=1;
        mEingang[i][6][4]=1;
        //empty


        //empty
        mEingang[i][7][1]=1;
        mEingang[i][7][2]=1;
        mEingang[i][7][3]=1;
        mEingang[i][7][4]=1;
        mEingang[i][7][5]=1;


        //empty
        mEingang[i][8][1]=1;
        mEingang[i][8][2]=1;
        mEingang[i][8][3]=1;
        mEingang[i][8][4]=1;
        //empty





        // 3
        //-----------------------
        //empty
        mAusgang[i][2][2]=1;
        mAusgang[i][2][3]=1;
        //empty

        //-----------------------
        //empty
        mAusgang[i][3][2]=1;
        //empty
        mAusgang[i][3][4]=1;


        //-----------------------
        mAusgang[i][4][1]=1;
        //empty
        //empty
        mAusgang[i][4][4]=1;


        //-----------------------
        mAusgang[i][5][1]=1;
        mAusgang[i][5][2]=1;
        //empty
        mAusgang[i][5][4]=1;
        mAusgang[i][5][5]=1;


        //-----------------------
        mAusgang[i][6][1]=1;
        mAusgang[i][6][2]=1;
        mAusgang[i][6][3]=1;
        mAusgang[i][6][4]=1;
        //empty


        //-----------------------
        //empty
        mAusgang[i][7][2]=1;
        mAusgang[i][7][3]=1;
        mAusgang[i][7][4]=1;
        //empty


        //-----------------------
        //empty
        mAusgang[i][8][2]=1;
        mAusgang[i][8][3]=1;
        //empty
        //empty
    }
    private void fillLevel4(int i){

        // 1
        type[i]=6;
        maN[i]=10;
        action[i]=true;
        ntrans[i]=true;
        task15[i]="remove 10      matches and leave 3 squares and 5   equal hexa  gons";
        task7[i]="remove 10 matches      and leave 3 squares and 5 equal   hexagons";
        task1[i]="remove 10      matches and leave 3 squares and 5   equal hexa  gons";
        grenzeYO[i]=2;                  // upper border
        grenzeYU[i]=10;                  // under border
        grenzeXL[i]=1;                  // left border
        grenzeXR[i]=5;                  // right border



        // 2
        mEingang[i][2][1]=1;
        mEingang[i][2][2]=1;
        mEingang[i][2][3]=1;
        mEingang[i][2][4]=1;


        mEingang[i][3][1]=1;
        mEingang[i][3][2]=1;
        mEingang[i][3][3]=1;
        mEingang[i][3][4]=1;
        mEingang[i][3][5]=1;


        mEingang[i][4][1]=1;
        mEingang[i][4][2]=1;
        mEingang[i][4][3]=1;
        mEingang[i][4][4]=1;
        //empty


        mEingang[i][5][1]=1;
        mEingang[i][5][2]=1;
        mEingang[i][5][3]=1;
        mEingang[i][5][4]=1;
        mEingang[i][5][5]=1;


        mEingang[i][6][1]=1;
        mEingang[i][6][2]=1;
        mEingang[i][6][3]=1;
        mEingang[i][6][4]=1;
        //empty


        mEingang[i][7][1]=1;
        mEingang[i][7][2]=1;
        mEingang[i][7][3]=1;
        mEingang[i][7][4]=1;
        mEingang[i][7][5]=1;


        mEingang[i][8][1]=1;
        mEingang[i][8][2]=1;
        mEingang[i][8][3]=1;
        mEingang[i][8][4]=1;
        //empty


        mEingang[i][9][1]=1;
        mEingang[i][9][2]=1;
        mEingang[i][9][3]=1;
        mEingang[i][9][4]=1;
        mEingang[i][9][5]=1;


        mEingang[i][10][1]=1;
        mEingang[i][10][2]=1;
        mEingang[i][10][3]=1;
        mEingang[i][10][4]=1;
        //empty






        // 3
        //-----------------------
        mAusgang[i][2][1]=1;
        mAusgang[i][2][2]=1;
        mAusgang[i][2][3]=1;
        mAusgang[i][2][4]=1;

        //-----------------------
        mAusgang[i][3][1]=1;
        //empty
        mAusgang[i][3][3]=1;
        //empty
        mAusgang[i][3][5]=1;


        //-----------------------
        //empty
        mAusgang[i][4][2]=1;
        mAusgang[i][4][3]=1;
        //empty


        //-----------------------
        mAusgang[i][5][1]=1;
        mAusgang[i][5][2]=1;
        //empty
        mAusgang[i][5][4]=1;
        mAusgang[i][5][5]=1;


        //-----------------------
        mAusgang[i][6][1]=1;
        mAusgang[i][6][2]=1;
        //empty
        mAusgang[i][6][4]=1;
        //empty


        //-----------------------
        mAusgang[i][7][1]=1;
        mAusgang[i][7][2]=1;
        mAusgang[i][7][3]=1;
        mAusgang[i][7][4]=1;
        mAusgang[i][7][5]=1;


        //-----------------------
        //empty
        mAusgang[i][8][2]=1;
        mAusgang[i][8][3]=1;
        //empty


        //-----------------------
        mAusgang[i][9][1]=1;
        //empty
        mAusgang[i][9][3]=1;
        //empty
        mAusgang[i][9][5]=1;


        //-----------------------
        mAusgang[i][10][1]=1;
        mAusgang[i][10][2]=1;
        mAusgang[i][10][3]=1;
        mAusgang[i][10][4]=1;
        //empty
    }
    private void fillLevel5(int i){


        // 1
        type[i]=7;
        maN[i]=16;
        action[i]=false;
        ntrans[i]=false;
        task15[i]="move 16        matches and       make 12 equal squares";
        task7[i]="move 16      matches     and make 12 equal squares";
        task1[i]="move 16 mat    ches and make 12 equal squares";
        grenzeYO[i]=0;                  // upper border
        grenzeYU[i]=14;                  // under border
        grenzeXL[i]=0;                  // left border
        grenzeXR[i]=7;                  // right border



        // 2

        //empty
        //empty
        //empty
        mEingang[i][0][3]=1;
        //empty
        //empty
        //empty
        //empty


        //empty
        //empty
        //empty
        mEingang[i][1][3]=1;
        mEingang[i][1][4]=1;
        //empty
        //empty
        //empty


        //empty
        //empty
        mEingang[i][2][2]=1;
        mEingang[i][2][3]=1;
        mEingang[i][2][4]=1;
        //empty
        //empty
        //empty


        //empty
        //empty
        mEingang[i][3][2]=1;
        mEingang[i][3][3]=1;
        mEingang[i][3][4]=1;
        mEingang[i][3][5]=1;
        //empty
        //empty


        //empty
        mEingang[i][4][1]=1;
        mEingang[i][4][2]=1;
        mEingang[i][4][3]=1;
        mEingang[i][4][4]=1;
        mEingang[i][4][5]=1;
        //empty
        //empty


        //empty
        mEingang[i][5][1]=1;
        mEingang[i][5][2]=1;
        mEingang[i][5][3]=1;
        mEingang[i][5][4]=1;
        mEingang[i][5][5]=1;
        mEingang[i][5][6]=1;
        //empty


        mEingang[i][6][0]=1;
        mEingang[i][6][1]=1;
        mEingang[i][6][2]=1;
        mEingang[i][6][3]=1;
        mEingang[i][6][4]=1;
        mEingang[i][6][5]=1;
        mEingang[i][6][6]=1;


        mEingang[i][7][0]=1;
        mEingang[i][7][1]=1;
        mEingang[i][7][2]=1;
        mEingang[i][7][3]=1;
        mEingang[i][7][4]=1;
        mEingang[i][7][5]=1;
        mEingang[i][7][6]=1;
        mEingang[i][7][7]=1;


        mEingang[i][8][0]=1;
        mEingang[i][8][1]=1;
        mEingang[i][8][2]=1;
        mEingang[i][8][3]=1;
        mEingang[i][8][4]=1;
        mEingang[i][8][5]=1;
        mEingang[i][8][6]=1;


        //empty
        mEingang[i][9][1]=1;
        mEingang[i][9][2]=1;
        mEingang[i][9][3]=1;
        mEingang[i][9][4]=1;
        mEingang[i][9][5]=1;
        mEingang[i][9][6]=1;


        //empty
        mEingang[i][10][1]=1;
        mEingang[i][10][2]=1;
        mEingang[i][10][3]=1;
        mEingang[i][10][4]=1;
        mEingang[i][10][5]=1;
        //empty


        //empty
        //empty
        mEingang[i][11][2]=1;
        mEingang[i][11][3]=1;
        mEingang[i][11][4]=1;
        mEingang[i][11][5]=1;
        //empty


        //empty
        //empty
        mEingang[i][12][2]=1;
        mEingang[i][12][3]=1;
        mEingang[i][12][4]=1;
        //empty
        //empty


        //empty
        //empty
        //empty
        mEingang[i][13][3]=1;
        mEingang[i][13][4]=1;
        //empty
        //empty


        //empty
        //empty
        //empty
        mEingang[i][14][3]=1;
        //empty
        //empty
        //empty






        // 3
        //-----------------------
        //empty
        //empty
        //empty
        mAusgang[i][0][3]=1;
        //empty
        //empty
        //empty
        //empty

        //-----------------------
        //empty
        //empty
        //empty
        mAusgang[i][1][3]=1;
        mAusgang[i][1][4]=1;
        //empty
        //empty
        //empty

        //-----------------------
        //empty
        //empty
        mAusgang[i][2][2]=1;
        mAusgang[i][2][3]=1;
        mAusgang[i][2][4]=1;
        //empty
        //empty
        //empty

        //-----------------------
        //empty
        //empty
        mAusgang[i][3][2]=1;
        mAusgang[i][3][3]=1;
        mAusgang[i][3][4]=1;
        mAusgang[i][3][5]=1;
        //empty
        //empty

        //-----------------------
        //empty
        mAusgang[i][4][1]=1;
        mAusgang[i][4][2]=1;
        //empty
        mAusgang[i][4][4]=1;
        mAusgang[i][4][5]=1;
        //empty
        //empty

        //-----------------------
        //empty
        mAusgang[i][5][1]=1;
        mAusgang[i][5][2]=1;
        //empty
        //empty
        mAusgang[i][5][5]=1;
        mAusgang[i][5][6]=1;
        //empty

        //-----------------------
        mAusgang[i][6][0]=1;
        mAusgang[i][6][1]=1;
        //empty
        //empty
        //empty
        mAusgang[i][6][5]=1;
        mAusgang[i][6][6]=1;

        //-----------------------
        mAusgang[i][7][0]=1;
        mAusgang[i][7][1]=1;
        //empty
        //empty
        //empty
        //empty
        mAusgang[i][7][6]=1;
        mAusgang[i][7][7]=1;

        //-----------------------
        mAusgang[i][8][0]=1;
        mAusgang[i][8][1]=1;
        //empty
        //empty
        //empty
        mAusgang[i][8][5]=1;
        mAusgang[i][8][6]=1;

        //-----------------------
        //empty
        mAusgang[i][9][1]=1;
        mAusgang[i][9][2]=1;
        //empty
        //empty
        mAusgang[i][9][5]=1;
        mAusgang[i][9][6]=1;

        //-----------------------
        //empty
        mAusgang[i][10][1]=1;
        mAusgang[i][10][2]=1;
        //empty
        mAusgang[i][10][4]=1;
        mAusgang[i][10][5]=1;
        //empty

        //-----------------------
        //empty
        //empty
        mAusgang[i][11][2]=1;
        mAusgang[i][11][3]=1;
        mAusgang[i][11][4]=1;
        mAusgang[i][11][5]=1;
        //empty

        //-----------------------
        //empty
        //empty
        mAusgang[i][12][2]=1;
        mAusgang[i][12][3]=1;
        mAusgang[i][12][4]=1;
        //empty
        //empty

        //-----------------------
        //empty
        //empty
        //empty
        mAusgang[i][13][3]=1;
        mAusgang[i][13][4]=1;
        //empty
        //empty

        //-----------------------
        //empty
        //empty
        //empty
        mAusgang[i][14][3]=1;
        //empty
        //empty
        //empty
    }


    /**
     * Resets every level to its start position and clears all move counters. The loops run X outer
     * and Y inner, which is fine because each cell is copied on its own.
     */
    public void actualisation(){
        mNTemp=0;
        for(int j=1;j<nLevels;j++){
            mN[j]=0;
            for (int m=0;m<mSizeX;m++){
                for (int n=0;n<mSizeY;n++){
                    mAktuell[j][n][m]=mEingang[j][n][m];
                }
            }
        }
    }
    /**
     * Same reset as actualisation, but only for the current level.
     */
    public void levelActualisation(){
        mN[levelN]=0;
        mNTemp=0;
        for (int m=0;m<mSizeX;m++){
            for (int n=0;n<mSizeY;n++){
                mAktuell[levelN][n][m]=mEingang[levelN][n][m];
            }
        }
    }
    /**
     * Steps the level with wraparound: true goes forward from the last level to 1, false goes back
     * from 1 to the last level. Level 0 is never reached this way.
     */
    public void changeLevelNumber(boolean direction){
        if (direction){
            levelN++;
            if (levelN>=nLevels)
                levelN=1;
        }
        else{
            levelN--;
            if(levelN<1)
                levelN=nLevels-1;
        }
    }
    public boolean haveCellMatch(int y,int x){
        boolean bln=false;
        if(mAktuell[levelN][y][x]==1)
            bln=true;
        return (bln);
    }

    /**
     * Chooses one of three line-broken task texts by screen-dimension constant. Unlisted values,
     * including DIMENSION_NOT_DEFINED, get task7.
     */
    public String getTaskString(int dim){
        String t="";
        if(dim==DIMENSION_LD_SMALL_QVGA_P||dim==DIMENSION_LD_SMALL_QVGA_L||dim==DIMENSION_LD_NORMAL_WQVGA_P||
                dim==DIMENSION_LD_NORMAL_FWQVGA_P)
            t=task1[levelN];
        else if(dim==DIMENSION_MD_NORMAL_HVGA_P)

                return task7[levelN];
        else if(dim==DIMENSION_HD_NORMAL_FWVGA_P||dim==DIMENSION_HD_NORMAL_WVGA_P||dim==DIMENSION_MD_LARGE_FWVGA_P||
                dim==DIMENSION_MD_LARGE_WVGA_P)
            t=task15[levelN];
        else
            t=task7[levelN]; // all other dimensions show the medium task text
        return t;
    }
    public int getLevelN(){
        return levelN;
    }
    /**
     * Highest playable level number, because index 0 is unused.
     */
    public int getLevelM(){
        return nLevels-1;
    }
    public int getMovedNumber(){
        return mN[levelN];
    }
    public int getTypeN(){
        return type[levelN];
    }

    /**
     * No range check here. A value outside 1..nLevels-1 makes later array access throw.
     */
    public void setlevelN(int ln){
        levelN=ln;
    }
    /**
     * Resets mCheck and mTemp and restores the start position of the current level. mN is left
     * unchanged, so the move counter can disagree with the board afterwards.
     */
    public void clear(){
        for (int i=0;i<mSizeY;i++){
            for (int j=0;j<mSizeX;j++){
                mCheck[i][j]=-1;
                mTemp[i][j]=0;
                mAktuell[levelN][i][j]=mEingang[levelN][i][j];
            }
        }

    }
    /**
     * Copies mTemp in as the current board and mNTemp in as the move count. The caller must have
     * filled both with a consistent state, because a cell still at 0 in mTemp is neither -1 nor 1.
     */
    public void transferToAktuell(){
        mN[levelN]=mNTemp;
        for (int i=0;i<mSizeY;i++){
            for (int j=0;j<mSizeX;j++){
                mAktuell[levelN][i][j]=mTemp[i][j];
            }
        }
    }
}
