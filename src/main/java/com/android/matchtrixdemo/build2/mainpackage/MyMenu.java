/*
 * Holds fixed pixel layouts for a game menu on each supported screen code: four main-menu text
 * rows, two settings rows, a row of three system buttons, a board area and a table of glyph
 * widths. The constructor turns one DIMENSION_ code into size and position fields through switch
 * tables, then builds Rect hit areas from those fields. Callers test points against the rects with
 * isPointInRect and move the highlighted item with the increment and decrement methods, which wrap
 * around. selectFrameFromChar and selectFrameFromZahl map a character to a 1-based frame number.
 */
package com.android.matchtrixdemo.build2.mainpackage;

import android.graphics.Rect;

public class MyMenu {
	  /**
	   * Only codes 1, 2, 3, 5, 7, 9, 11, 13 and 15 have cases in the layout switches; for any
	   * other code every field stays 0 and every array stays zero-filled, so all hit rects end up
	   * with zero width at the top-left corner.
	   */
	  public static final int DIMENSION_NOT_DEFINED=0;
	  public static final int DIMENSION_LD_SMALL_QVGA_P=1;
	  public static final int DIMENSION_LD_SMALL_QVGA_L=2;
	  public static final int DIMENSION_LD_NORMAL_WQVGA_P=3;
	  public static final int DIMENSION_LD_NORMAL_WQVGA_L=4;
	  public static final int DIMENSION_LD_NORMAL_FWQVGA_P=5;
	  public static final int DIMENSION_LD_NORMAL_FWQVGA_L=6;
	  public static final int DIMENSION_MD_NORMAL_HVGA_P=7;
	  public static final int DIMENSION_MD_NORMAL_HVGA_L=8;
	  public static final int DIMENSION_MD_LARGE_WVGA_P=9;
	  public static final int DIMENSION_MD_LARGE_WVGA_L=10;
	  public static final int DIMENSION_MD_LARGE_FWVGA_P=11;
	  public static final int DIMENSION_MD_LARGE_FWVGA_L=12;
	  public static final int DIMENSION_HD_NORMAL_WVGA_P=13;
	  public static final int DIMENSION_HD_NORMAL_WVGA_L=14;
	  public static final int DIMENSION_HD_NORMAL_FWVGA_P=15;
	  public static final int DIMENSION_HD_NORMAL_FWVGA_L=16;
	  
	public int width;
	public int height;
	/**
	 * Glyph widths filled by setAlphSizeArray; always 27 entries, all zero when the code has no
	 * case.
	 */
	public int[] lSize;
	Rect rectBoard;
	Rect[] rectsSetMenu;
	Rect[] rectsSysMenu;
	Rect[] rectsMenu;
	/**
	 * These counts size the position arrays below, since field initializers run in declaration
	 * order before the constructor body; changing a count later does not resize those arrays.
	 */
	public int mpNumber=4;
	public int mSysNumber=3;
	public int mSetNumber=2;
	/**
	 * Index of the highlighted main-menu row; the increment and decrement methods keep it in
	 * 0..mpNumber-1, but setmpSelected stores any value unchecked.
	 */
	public int mpSelected=0;
	public int mSetSelected=0;
	public int[] pTextMenuX=new int[mpNumber];
	public int[] pTextMenuY=new int[mpNumber];
	public String[] menuS1;
	public String[] menuS2;
	public int[] pSysMenuX=new int[mSysNumber];
	private int[] tSizeX=new int[mSysNumber];
	/**
	 * Top y of the system button row in portrait; in the DIMENSION_LD_SMALL_QVGA_L layout it is
	 * used as the buttons' left x instead.
	 */
	public int lmSysZoneY;
	/**
	 * Height shared by all three system buttons, in both orientations.
	 */
	private int tSizeY;
	public int[] pSetMenuY=new int[mSetNumber];
	public int pSetMenuX1;
	public int pSetMenuValX1a;
	public int pSetMenuValX1b;
	public int pLevelNumberXa;
	public int pLevelNumberYa;
	public int ySizeAlph;
	
	/**
	 * Order matters: setMenuVars must run before the rect builders because they read width,
	 * ySizeAlph, lmSysZoneY and tSizeY, and the position setters must fill their arrays before the
	 * rects copy them. For DIMENSION_MD_NORMAL_HVGA_P, rectsMenu[1] ends up spanning y 107..134
	 * and x 0..320.
	 */
	public MyMenu(int dim)
	{
		setMenuVars(dim);
		setHauptMenuPositions(dim);
		setSettingsMenuPositions(dim);
		setSysMenuPositions(dim);
		setAlphSizeArray(dim);
		initMenuStrings();
	
		initMenuRects();
		initRectsSysMenu(dim);
		initRectsSetMenu();
		
			
	}
	
	public void setmpSelected(int i)
	{
		mpSelected=i;
	}
	
	/**
	 * Coordinates are cast to int, dropping the fraction, and all four comparisons are strict, so
	 * a point on an edge is outside. For example, x=0.9 becomes 0 and misses a menu row whose left
	 * is 0. A null rect, such as rectBoard before setRectBoard, throws NullPointerException.
	 */
	public boolean isPointInRect(float X,float Y,Rect rect)
	{
		boolean ok=false;
		int x=(int) X;
		int y=(int) Y;
		if((x > rect.left)&&(x < rect.right)&&(y > rect.top)&&(y < rect.bottom))
		{
			ok =true;
			
		}
		return ok;
	}
	
	/**
	 * One text anchor per main-menu item; the y values also become the tops of the rectsMenu rows.
	 */
	private void setHauptMenuPositions(int dim)
	{
	switch(dim)
	{
	case DIMENSION_LD_SMALL_QVGA_P:
	pTextMenuX[0]=52;
	pTextMenuX[1]=46;
	pTextMenuX[2]=55;
	pTextMenuX[3]=87;
	pTextMenuY[0]=25;
	pTextMenuY[1]=67;
	pTextMenuY[2]=113;
	pTextMenuY[3]=155;
	  break;
	case DIMENSION_LD_SMALL_QVGA_L:
		pTextMenuX[0]=65;
		pTextMenuX[1]=59;
		pTextMenuX[2]=68;
		pTextMenuX[3]=100;
		pTextMenuY[0]=20;
		pTextMenuY[1]=58;
		pTextMenuY[2]=96;
		pTextMenuY[3]=134;
  break;
	case DIMENSION_LD_NORMAL_WQVGA_P:
		pTextMenuX[0]=52;
		pTextMenuX[1]=46;
		pTextMenuX[2]=55;
		pTextMenuX[3]=87;
		pTextMenuY[0]=38;
		pTextMenuY[1]=88;
		pTextMenuY[2]=138;
		pTextMenuY[3]=188;  
		break;
	case DIMENSION_LD_NORMAL_FWQVGA_P:
		pTextMenuX[0]=52;
		pTextMenuX[1]=46;
		pTextMenuX[2]=55;
		pTextMenuX[3]=87;
		pTextMenuY[0]=55;
		pTextMenuY[1]=105;
		pTextMenuY[2]=155;
		pTextMenuY[3]=205;
		break;
	case DIMENSION_MD_NORMAL_HVGA_P:
		pTextMenuX[0]=70;
		pTextMenuX[1]=66;
		pTextMenuX[2]=72;
		pTextMenuX[3]=113;
		pTextMenuY[0]=50;
		pTextMenuY[1]=107;
		pTextMenuY[2]=164;
		pTextMenuY[3]=221;	
		break;
	// The medium-density large and high-density normal codes share one layout per resolution.
	case DIMENSION_MD_LARGE_WVGA_P:
	case DIMENSION_HD_NORMAL_WVGA_P:
		pTextMenuX[0]=99;
		pTextMenuX[1]=95;
		pTextMenuX[2]=102;
		pTextMenuX[3]=170;
		pTextMenuY[0]=65;
		pTextMenuY[1]=175;
		pTextMenuY[2]=285;
		pTextMenuY[3]=395;
		break;
	case DIMENSION_MD_LARGE_FWVGA_P:
	case DIMENSION_HD_NORMAL_FWVGA_P:
		pTextMenuX[0]=99;
		pTextMenuX[1]=95;
		pTextMenuX[2]=102;
		pTextMenuX[3]=170;
		pTextMenuY[0]=95;
		pTextMenuY[1]=205;
		pTextMenuY[2]=315;
		pTextMenuY[3]=410;
		break;
	}
}
/**
 * Fills the two settings row tops plus the x positions read by callers for labels, values and the
 * level number.
 */
private void setSettingsMenuPositions(int dim)
{
	switch(dim)
	{
	case DIMENSION_LD_SMALL_QVGA_P:
		pSetMenuX1=45;
		pSetMenuY[0]=50;
		pSetMenuY[1]=130;
		pSetMenuValX1a=150;
		pSetMenuValX1b=145;
		pLevelNumberXa=112;
		pLevelNumberYa=17;
		break;
	case DIMENSION_LD_SMALL_QVGA_L:
		pSetMenuX1=50;
		pSetMenuY[0]=45;
		pSetMenuY[1]=115;
		pSetMenuValX1a=160;
		pSetMenuValX1b=155;
		pLevelNumberXa=272;
		pLevelNumberYa=3;
		break;
	case DIMENSION_LD_NORMAL_WQVGA_P:
		pSetMenuX1=50;
		pSetMenuY[0]=50;
		pSetMenuY[1]=140;
		pSetMenuValX1a=160;
		pSetMenuValX1b=155;
		pLevelNumberXa=120;
		pLevelNumberYa=9;
		break;
	case DIMENSION_LD_NORMAL_FWQVGA_P:
		pSetMenuX1=50;
		pSetMenuY[0]=70;
		pSetMenuY[1]=140;
		pSetMenuValX1a=160;
		pSetMenuValX1b=155;
		pLevelNumberXa=121;
		pLevelNumberYa=15;
		break;
	case DIMENSION_MD_NORMAL_HVGA_P:
		pSetMenuX1=50;
		pSetMenuY[0]=100;
		pSetMenuY[1]=180;
		pSetMenuValX1a=195;
		pSetMenuValX1b=190;
		pLevelNumberXa=132;
		pLevelNumberYa=8;
		break;
	case DIMENSION_MD_LARGE_WVGA_P:
	case DIMENSION_HD_NORMAL_WVGA_P:
		pSetMenuX1=75;
		pSetMenuY[0]=150;
		pSetMenuY[1]=300;
		pSetMenuValX1a=325;
		pSetMenuValX1b=320;
		pLevelNumberXa=212;
		pLevelNumberYa=34;
		break;
	case DIMENSION_MD_LARGE_FWVGA_P:
	case DIMENSION_HD_NORMAL_FWVGA_P:
		pSetMenuX1=75;
		pSetMenuY[0]=150;
		pSetMenuY[1]=300;
		pSetMenuValX1a=325;
		pSetMenuValX1b=320;
		pLevelNumberXa=180;
		pLevelNumberYa=24;
		break;	
	}
}
/**
 * Left x and width of each system button. With DIMENSION_LD_SMALL_QVGA_P the buttons span 4..85,
 * 85..155 and 155..236, so neighbours share an edge and a point at x=85 hits neither button.
 */
private void setSysMenuPositions(int dim)
{
	switch(dim)
	{
	case DIMENSION_LD_SMALL_QVGA_P:
		pSysMenuX[0]=4;
		pSysMenuX[1]=85;
		pSysMenuX[2]=155;
		tSizeX[0]=81;
		tSizeX[1]=70;
		tSizeX[2]=81;
		break;
	case DIMENSION_LD_SMALL_QVGA_L:
		pSysMenuX[0]=25;
		pSysMenuX[1]=100;
		pSysMenuX[2]=175;
		tSizeX[0]=82;
		tSizeX[1]=82;
		tSizeX[2]=82;
		break;
	case DIMENSION_LD_NORMAL_WQVGA_P:
		pSysMenuX[0]=4;
		pSysMenuX[1]=85;
		pSysMenuX[2]=155;
		tSizeX[0]=81;
		tSizeX[1]=70;
		tSizeX[2]=81;
		break;
	case DIMENSION_LD_NORMAL_FWQVGA_P:
		pSysMenuX[0]=4;
		pSysMenuX[1]=85;
		pSysMenuX[2]=155;
		tSizeX[0]=81;
		tSizeX[1]=70;
		tSizeX[2]=81;
		break;
	case DIMENSION_MD_NORMAL_HVGA_P:
		pSysMenuX[0]=5;
		pSysMenuX[1]=110;
		pSysMenuX[2]=215;
		tSizeX[0]=113;
		tSizeX[1]=93;
		tSizeX[2]=114;
		break;
	case DIMENSION_MD_LARGE_WVGA_P:
	case DIMENSION_HD_NORMAL_WVGA_P:
		pSysMenuX[0]=10;
		pSysMenuX[1]=172;
		pSysMenuX[2]=310;
		tSizeX[0]=162;
		tSizeX[1]=138;
		tSizeX[2]=162;
		break;
	case DIMENSION_MD_LARGE_FWVGA_P:
	case DIMENSION_HD_NORMAL_FWVGA_P:
		pSysMenuX[0]=10;
		pSysMenuX[1]=172;
		pSysMenuX[2]=310;
		tSizeX[0]=162;
		tSizeX[1]=138;
		tSizeX[2]=162;
		break;
	}
	
}
	
/**
 * Item i of menuS1 labels rectsMenu[i]; menuS2 holds the two setting names followed by the off and
 * on value words.
 */
private void initMenuStrings()
{
	menuS1=new String[4];
	menuS1[0]="continue";
	menuS1[1]="new game";
	menuS1[2]="settings";
	menuS1[3]="help";
	
	menuS2=new String[4];
	menuS2[0]="sound";
	menuS2[1]="level";
	menuS2[2]="off";
	menuS2[3]="on";
	
}

/**
 * Sets the screen width and height, the text row height ySizeAlph, the system row y and the button
 * height. With DIMENSION_MD_LARGE_WVGA_P the system row covers y 699..784 of the 800-pixel height.
 */
private void setMenuVars(int dim)
{
	
	switch(dim)
	{
	case DIMENSION_LD_SMALL_QVGA_P:
		width=240;
		height=320;
		ySizeAlph=20;
		lmSysZoneY=275;
		tSizeY=45;
		break;
	case DIMENSION_LD_SMALL_QVGA_L:
		width=320;
		height=240;
		ySizeAlph=20;
		lmSysZoneY=235;
		tSizeY=41;
		break;
	case DIMENSION_LD_NORMAL_WQVGA_P:
		width=240;
		height=400;	
		ySizeAlph=20;
		lmSysZoneY=352;
		tSizeY=45;
		break;
	case DIMENSION_LD_NORMAL_FWQVGA_P:
		width=240;
		height=432;
		ySizeAlph=20;
		lmSysZoneY=382;
		tSizeY=45;
		break;
	case DIMENSION_MD_NORMAL_HVGA_P:
		width=320;
		height=480;	
		ySizeAlph=27;
		lmSysZoneY=410;
		tSizeY=60;
		break;
	case DIMENSION_MD_LARGE_WVGA_P:
	case DIMENSION_HD_NORMAL_WVGA_P:
		width=480;
		height=800;	
		ySizeAlph=40;
		lmSysZoneY=699;
		tSizeY=85;
		break;
	case DIMENSION_MD_LARGE_FWVGA_P:
	case DIMENSION_HD_NORMAL_FWVGA_P:
		width=480;
		height=854;
		ySizeAlph=40;
		lmSysZoneY=744;
		tSizeY=85;
		break;	
	}
	
}

/**
 * Each main-menu hit row spans the full screen width and is ySizeAlph tall, starting at that
 * item's text y. With DIMENSION_LD_SMALL_QVGA_P, item 2 covers y 113..133 and x 0..240.
 */
private void initMenuRects()
{
	rectsMenu=new Rect[mpNumber];
	for(int i=0;i<mpNumber;i++)
	{
		rectsMenu[i]=new Rect();
		rectsMenu[i].top=pTextMenuY[i];
		rectsMenu[i].left=0;
		rectsMenu[i].bottom=rectsMenu[i].top+ySizeAlph;
		rectsMenu[i].right=rectsMenu[i].left+width;
	}
	
}
	
	private void initRectsSysMenu(int dim)
{
		rectsSysMenu=new Rect[mSysNumber];
		// The landscape layout swaps axes: the pSysMenuX values become tops, so the three buttons
		// stack down the column starting at x=lmSysZoneY (235..317 wide, tops 25, 100 and 175).
		if(dim==DIMENSION_LD_SMALL_QVGA_L)
		{
			// landscape: system menu runs down the right edge
			for(int i=0;i<mSysNumber;i++)
			{
				rectsSysMenu[i]=new Rect();
				rectsSysMenu[i].top=pSysMenuX[i];
				rectsSysMenu[i].left=lmSysZoneY;
				rectsSysMenu[i].bottom=rectsSysMenu[i].top+tSizeY;
				rectsSysMenu[i].right=rectsSysMenu[i].left+tSizeX[i];
			}
		}
		else
		{
			for(int i=0;i<mSysNumber;i++)
			{
				rectsSysMenu[i]=new Rect();
				rectsSysMenu[i].top=lmSysZoneY;
				rectsSysMenu[i].left=pSysMenuX[i];
				rectsSysMenu[i].bottom=rectsSysMenu[i].top+tSizeY;
				rectsSysMenu[i].right=rectsSysMenu[i].left+tSizeX[i];
			}
			
		}
		
		
	}
	
/**
 * Same full-width row scheme as the main menu; with DIMENSION_MD_LARGE_WVGA_P, row 0 covers y
 * 150..190.
 */
private void initRectsSetMenu()
{
	
	rectsSetMenu=new Rect[mSetNumber];
		for(int i=0;i<mSetNumber;i++)
		{
			
			rectsSetMenu[i]=new Rect();
			rectsSetMenu[i].top=pSetMenuY[i];
			rectsSetMenu[i].left=0;
			rectsSetMenu[i].bottom=rectsSetMenu[i].top+ySizeAlph;
			rectsSetMenu[i].right=rectsSetMenu[i].left+width;			
			
			
					
		}
		
		
	}

/**
 * Builds the board rect from its top-left corner (aX, aY) and its size (sX, sY); each call
 * replaces the previous rect.
 */
public void setRectBoard(int aX,int aY,int sX,int sY)
{
	
	rectBoard=new Rect();
	rectBoard.top=aY;
	rectBoard.left=aX;
	rectBoard.bottom=rectBoard.top+sY;
	rectBoard.right=rectBoard.left+sX;
	
	
}

/**
 * Picks one of three width tables by density group; both QVGA codes share the low-density table.
 */
private void setAlphSizeArray(int dim)
{
	lSize=new int[27];
	switch(dim)
	{
	case DIMENSION_LD_NORMAL_FWQVGA_P:
	case DIMENSION_LD_NORMAL_WQVGA_P: 
	case DIMENSION_LD_SMALL_QVGA_P:  
	case DIMENSION_LD_SMALL_QVGA_L:  	
		lSize[0]=8;
		lSize[1]=17;
		lSize[2]=16;
		lSize[3]=14;
		lSize[4]=16;
		lSize[5]=15;
		lSize[6]=13;
		lSize[7]=18;
		lSize[8]=17;
		lSize[9]=5;
		lSize[10]=16;
		lSize[11]=15;
		lSize[12]=13;
		lSize[13]=18;
		lSize[14]=16;
		lSize[15]=15;
		lSize[16]=15;
		lSize[17]=18;
		lSize[18]=16;
		lSize[19]=17;
		lSize[20]=13;
		lSize[21]=17;
		lSize[22]=17;
		lSize[23]=20;
		lSize[24]=18;
		lSize[25]=18;
		lSize[26]=16;
		
		break;
	case DIMENSION_MD_NORMAL_HVGA_P:
		lSize[0]=12;
		lSize[1]=21;
		lSize[2]=23;
		lSize[3]=22;
		lSize[4]=22;
		lSize[5]=22;
		lSize[6]=21;
		lSize[7]=21;
		lSize[8]=22;
		lSize[9]=8;
		lSize[10]=24;
		lSize[11]=21;
		lSize[12]=21;
		lSize[13]=24;
		lSize[14]=21;
		lSize[15]=20;
		lSize[16]=22;
		lSize[17]=26;
		lSize[18]=23;
		lSize[19]=23;
		lSize[20]=22;
		lSize[21]=23;
		lSize[22]=25;
		lSize[23]=27;
		lSize[24]=21;
		lSize[25]=23;
		lSize[26]=21;
		break;
	case DIMENSION_HD_NORMAL_FWVGA_P:
	case DIMENSION_HD_NORMAL_WVGA_P:
	case DIMENSION_MD_LARGE_FWVGA_P:
	case DIMENSION_MD_LARGE_WVGA_P:
		lSize[0]=15;
		lSize[1]=32;
		lSize[2]=34;
		lSize[3]=33;
		lSize[4]=33;
		lSize[5]=33;
		lSize[6]=32;
		lSize[7]=32;
		lSize[8]=33;
		lSize[9]=12;
		lSize[10]=36;
		lSize[11]=33;
		lSize[12]=32;
		lSize[13]=35;
		lSize[14]=32;
		lSize[15]=31;
		lSize[16]=33;
		lSize[17]=39;
		lSize[18]=35;
		lSize[19]=35;
		lSize[20]=34;
		lSize[21]=35;
		lSize[22]=39;
		lSize[23]=39;
		lSize[24]=32;
		lSize[25]=35;
		lSize[26]=32;

		break;
	
	
	}
	
	
		
}
/**
 * Returns 1 for a space and 2..27 for 'a'..'z', for example 'c' gives 4; uppercase letters and any
 * other character give -1.
 */
int selectFrameFromChar(char ch)
{
	int rV=-1;
	switch(ch)
	{
	case ' ': rV=1;
			  break;
	case 'a': rV=2;
			  break;
	case 'b': rV=3;
			  break;
	case 'c': rV=4;
			  break;
	case 'd': rV=5;
	  		  break;
	case 'e': rV=6;
	  		  break;
	case 'f': rV=7;
	  		  break;
	case 'g': rV=8;
	  		  break;
	case 'h': rV=9;
			  break;
	case 'i': rV=10;
			  break;
	case 'j': rV=11;
			  break;
	case 'k': rV=12;
	  		  break;
	case 'l': rV=13;
	  		  break;
	case 'm': rV=14;
	  		  break;
	case 'n': rV=15;
	  		  break;
	case 'o': rV=16;
			  break;
	case 'p': rV=17;
			  break;
	case 'q': rV=18;
			  break;
	case 'r': rV=19;
	  		  break;
	case 's': rV=20;
	  		  break;
	case 't': rV=21;
	  		  break;
	case 'u': rV=22;
	  		  break;
	
	case 'v': rV=23;
			  break;
	case 'w': rV=24;
			  break;
	case 'x': rV=25;
			  break;
	case 'y': rV=26;
	  		  break;
	case 'z': rV=27;
	  		  break;
	
	
	}
	return rV; 
	
}


   /**
    * Returns 1..10 for '0'..'9', for example '7' gives 8; any other character gives -1.
    */
   public int selectFrameFromZahl(char ch)
	{
		int rV=-1;
		switch(ch)
		{
		case '0': rV=1;
				  break;
		case '1': rV=2;
				  break;
		case '2': rV=3;
				  break;
		case '3': rV=4;
				  break;
		case '4': rV=5;
		  		  break;
		case '5': rV=6;
		  		  break;
		case '6': rV=7;
		  		  break;
		case '7': rV=8;
		  		  break;
		case '8': rV=9;
				  break;
		case '9': rV=10;
				  break;
		
		}
		return rV; 
		
	}

	   
     /**
      * Wraps past the last item: 3 becomes 4, which is not below mpNumber, so it resets to 0.
      */
     public void incrementmpSelected()
     {
    	mpSelected++;
  		if (mpSelected>=mpNumber)
  		{
  			mpSelected=0;
  		}
     }
     
     /**
      * Wraps below the first item: 0 becomes -1 and is reset to mpNumber-1, which is 3.
      */
     public void decrementmpSelected()
     {
    	mpSelected--; 
    	 if(mpSelected<0)
     		{
     			mpSelected=mpNumber-1;
     		}   
     }
     
     /**
      * With mSetNumber at 2, this and the decrement method both toggle between 0 and 1.
      */
     public void incrementmSetSelected()
     {
    	mSetSelected++; 
     	if (mSetSelected>=mSetNumber)
     	{
     			mSetSelected=0;
     	}	 
    	 
     }
     
     public void decrementmSetSelected()
     {
    	mSetSelected--; 
    	if(mSetSelected<0)
 		{
 			mSetSelected=mSetNumber-1;
 		} 
     }



public void setSetSelected(int i) {
	mSetSelected=i;
}

}
