package com.almenix.nfc.api;

/**
 * This class allows you to query and set Css values.
 */ 
public class NOFCssValue
{
	private static final int CALC_FACTOR = 100;
	private static final int mapPtSizes[] = {8, 10, 12, 14, 18, 24, 36};
	private static final String sHtml32Map[] = {"-2", "-1", "+0", "+1", "+2", "+3", "+4"};
	private static final String mapBorderSized[] = {"Thin","Medium","Thick"};
	
	private int nCssValue;

	private int min(int a, int b) { return a <= b ? a : b; }
	private int max(int a, int b) { return a >= b ? a : b; }

	static double atof(String string) {
		double		d = 0.0;
		int			i;
		int			sign = 1;
		int			decPt = 0;
		double		divisor = 1;

		for (i = 0; i < string.length(); i++)
		{
			if (!Character.isSpace(string.charAt(i)))
				break;
		}

		if (i < string.length())
		{
			if (string.charAt(i) == '-')
			{
				sign = -1;
				i++;
			}
			else if (string.charAt(i) == '+') i++;
		}

		for (; i < string.length(); i++)
		{
			char	ch = string.charAt(i);

			if ((('0' <= ch) && (ch <= '9')))
			{
				if (decPt == 0) d = (d * 10) + (ch - '0');
				else if (decPt == 1)
				{
					divisor /= 10;
					d += divisor * (ch - '0');
				}
			}
			else if ((ch == 'e') || (ch == 'E'))
			{
				return sign * d * java.lang.Math.pow(10.0, (int)parseLong(string.substring(i+1), 10));
			}
			else if (ch == '.')
			{
				if (decPt != 0)
				{
					return sign * d;
				}
				else decPt = 1;
			}
			else
			{
				return sign * d;
			}
		}

		return sign * d;
	}

	private static long parseLong(String str, final int radix) {
			long		l = 0;
			int			i;
			int			sign = 1;

			for (i = 0; i < str.length(); i++)
			{
				if (!Character.isSpace(str.charAt(i)))
					break;
			}

			if (i < str.length())
			{
				if (str.charAt(i) == '-')
				{
					sign = -1;
					i++;
				}
				else if (str.charAt(i) == '+') i++;
			}

			for (; i < str.length(); i++)
			{
				char	ch = str.charAt(i);

				if ((('0' <= ch) && (ch < ('0' + radix))))
				{
					l = (l * radix) + (ch - '0');
				}
				else if ((('A' <= ch) && (ch < ('A' + radix - 10))))
				{
					l = (l * radix) + (ch - 'A' + 10);
				}
				else if ((('a' <= ch) && (ch < ('a' + radix - 10))))
				{
					l = (l * radix) + (ch - 'a' + 10);
				}
				else
					break;
			}

			return sign * l;
	}
	private int PtsToFontSize(int nPts)
	{
		for (int i = 0; i < 6; i++)
		{
			if (nPts < ((mapPtSizes[i] + mapPtSizes[i + 1]) / 2)) return i - 2;
		}
		return 4;
	}

	private int FontSizeToPts(int nFontSize)
	{
		return (mapPtSizes[max(0, min(6, nFontSize + 2))]);
	}

	
	private void reSet()
	{
		set(new NOFCssUnit(), 0);
	}
	
/**
	This constructor creates an empty object.
	Use this constructor if calling set immediatly.
*/ 
	public NOFCssValue()
	{
		reSet();
	}
	
/**
	This constructor creates a css value object and accepts a numerical value and a unit type.
	
	@param	nUnit		cssValueInt found in NOFCssUnit
	@param	dCssValue	actual css value.
*/ 
	public NOFCssValue(NOFCssUnit nUnit, double dCssValue)
	{
		set(nUnit, dCssValue);
	}

/**
	This method sets a css value object and accepts a unit type and a numerical value.
	
	@param	nUnit		cssValueInt found in NOFCssUnit
	@param	dCssValue	actual css value.
*/ 
	public void set(NOFCssUnit nUnit, double dCssValue)
	{
		// unit 10 is a border size index, only 0..2 are valid
		if (nUnit.getUnit() == 10
		&& ((int)dCssValue < 0 || (int)dCssValue > 2)) dCssValue = 0;
		nCssValue = (int)(dCssValue * CALC_FACTOR);
		nCssValue &= 0xFFFFFFF;
		nCssValue |= (nUnit.getUnit() << 28);
	}
	
/**
	This method retrieves an actual css unit type.
	
	@return a unit type, such as pixel or percent unit.	
*/ 
	public NOFCssUnit getUnit()
	{
		int nUnit = nCssValue >>> 28;
		return new NOFCssUnit(nUnit);
	}
	
/**
	This method retrieves an actual css value.
	
	@return	a numerical value for this css instance.	
*/ 
	public double getValue()
	{
		int nValue = nCssValue;
		nValue &= 0xFFFFFFF; // mask out high order 4 bits (32-4)
		
		boolean bIsSign = (nValue & 0x8000000) != 0; // is the sign bit of the 28 bit value set?
		if (bIsSign) nValue |= 0xF0000000; // sign extend to 32 bits
		
		return ((double)nValue / (double)CALC_FACTOR);
	}
	

/**
	This method retrieves an actual css value and unit type in string format.
	
	@return	the actual css value and unit type as a string
*/ 
	public String getString()
	{
		String returnString;
		NOFCssUnit nUnit = getUnit();
		double dValue = getValue();

		if (nUnit.getUnit() == 9) // HTML 3.2 font size
		{
			returnString = sHtml32Map[min(max(0, (int)dValue + 2), 6)];
		}
		else if (nUnit.getUnit() == 10) // border size
		{
			returnString = mapBorderSized[min(max(0, (int)dValue), 2)];
		}
		else
		{
			returnString = ((new StringBuffer()).append(dValue)
			.append(NOFCssUnit.getCssUnitName(nUnit.getUnit()))
			.toString());
		}
		
		return returnString;
	}
	
/**
	This method accepts a string and returns true 
    if the specified string corresponds to a valid css unit type and value.
	
	@return	true if the unit type and value are valid, otherwise false
*/ 
	public boolean setString(String sValue)
	{
		double dValue = atof(sValue);
		NOFCssUnit nUnit = new NOFCssUnit();
		
		String strCheck = sValue.trim();
		if (strCheck.indexOf(NOFCssUnit.getCssUnitName(1)) != -1)
		{
			nUnit.setUnit(1);
		}
		else if (strCheck.indexOf(NOFCssUnit.getCssUnitName(2)) != -1)
		{
			nUnit.setUnit(2);
		}
		else if (strCheck.indexOf(NOFCssUnit.getCssUnitName(3)) != -1)
		{
			nUnit.setUnit(3);
		}
		else if (strCheck.indexOf(NOFCssUnit.getCssUnitName(4)) != -1)
		{
			nUnit.setUnit(4);
		}
		else if (strCheck.indexOf(NOFCssUnit.getCssUnitName(5)) != -1)
		{
			nUnit.setUnit(5);
		}
		else if (strCheck.indexOf(NOFCssUnit.getCssUnitName(6)) != -1 &&
		         !strCheck.equalsIgnoreCase(mapBorderSized[0]))	// "Thin" holds "in" but is a border size
		{
			nUnit.setUnit(6);
		}
		else if (strCheck.indexOf(NOFCssUnit.getCssUnitName(7)) != -1)
		{
			nUnit.setUnit(7);
		}
		else if (strCheck.indexOf(NOFCssUnit.getCssUnitName(8)) != -1)
		{
			nUnit.setUnit(8);
		}
		else
		{
			int nCheck = (int)dValue;
			if (strCheck.length() >= 2 &&
			    (strCheck.charAt(0) == '+' || strCheck.charAt(0) == '-') &&
				nCheck >= -2 && nCheck <= 4)
			{
				nUnit.setUnit(9);
			}
			else
			{
				boolean isMatch = false;
				for (int i = 0; i < mapBorderSized.length; i++)
				{
					String s1 = strCheck, s2 = mapBorderSized[i];
					s1 = s1.toUpperCase(); s2 = s2.toUpperCase();
					if (s1.compareTo(s2) == 0)
					{
						nUnit.setUnit(10);
						dValue = i;
						isMatch = true;
						break;
					}
				}
				if (isMatch == false)
				{
					reSet(); return false;
				}	
			}
		}
		
		set(nUnit, dValue);
		return true;
	}
}
