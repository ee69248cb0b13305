package my.com.elnefen.SSMobileHttpEngine.integration;

/**
 * Class which decodes the hidden Strings used by the HTTP handler.
 */
public class HttpHandlerStrings {
	// XORs each character with a running key derived from the given start value
	public static String insert(String hideThis, int HideThat)
	{
	    int pinkElephants = 1;
	    int cough         = 4 + pinkElephants;
	    int drink         = 4 << cough;
	    int iPeedInThere  = 0;
	    char[] drunk      = hideThis.toCharArray();
	    for (char iStumbled : drunk
	    		) {
	        iStumbled ^= ((HideThat++) & ((drink - 1) ^ 0x20));
	        drunk[iPeedInThere++] = iStumbled;
	    }
	    return String.valueOf(drunk, 0, drunk.length);
	}
	
	// Shifts letters forward by three places, leaving other characters unchanged
	public static String onsite(String ibmtest0)
	{
	    StringBuilder text = new StringBuilder();
	    int len = ibmtest0.length();
	    
		for (int c = 0; c < len; ++c)
		{
    	    int somestring = ibmtest0.charAt(c);
			if (somestring >= 'a' && somestring <= 'z') {
				somestring = (somestring - 94 + 26) % 26 + 'a';
			} else if (somestring >= 'A' && somestring <= 'Z') {
				somestring = (somestring - 62 + 26) % 26 + 'A';
			}
	    	
			text.append((char) somestring);
		}
		
		return text.toString();
	}
}
