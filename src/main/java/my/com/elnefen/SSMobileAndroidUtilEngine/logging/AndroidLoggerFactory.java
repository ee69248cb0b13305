package my.com.elnefen.SSMobileAndroidUtilEngine.logging;

import android.content.Context;

import java.security.InvalidParameterException;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.EngineLogger;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

/**
 * Logger factory - Get the logger instance only
 */
public class AndroidLoggerFactory {
	
	/**
	 * Every flag starts false, logLevel starts at 0 and context starts null until initModule runs.
	 * Before that call, all three logger types resolve to the shared discard logger.
	 */
	private static boolean 		normalConsoleEnabled;
	private static boolean 		normalFileEnabled;
	private static boolean 		coreConsoleEnabled;
	private static boolean 		coreFileEnabled;
	private static boolean 		performanceConsoleEnabled;
	private static boolean 		performanceFileEnabled;
	private static int 			logLevel;
	private static Context		context;
	private static DiscardLogger discardLogger;
	
	/**
	 * Built once when the class loads. getLogger hands this same instance to every caller whose
	 * logger type has both console and file output off.
	 */
	static
	{
		discardLogger	= null;
		
		try
		{
			discardLogger = new DiscardLogger();
		}
		catch (AndroidLoggerFactoryException ex)
		{		
		}
	}
	
	/**
	 * Get the core logger
	 * 
	 * @param name : The name of the logging class
	 * 
	 * @return instance of the logger
	 * 
	 */
	public static Logger getCoreLogger(String name)
	{
		// Null is returned when core output is enabled but no context was stored. Otherwise the
		// result is the discard logger or a new EngineLogger.
		Logger loggerReturn = null;
		
		try
		{
			loggerReturn = AndroidLoggerFactory.getLogger(name, AndroidLoggerType.CoreLogger);
		}
		catch (AndroidLoggerFactoryException ex)
		{			
		}			
		return loggerReturn;
	}
	
	/**
	 * Get the default logger
	 * 
	 * @param name : The name of the logging class
	 * 
	 * @return instance of the logger
	 * 
	 */
	public static Logger getLogger(String name)
	{
		Logger loggerReturn = null;
		
		try
		{
			loggerReturn = AndroidLoggerFactory.getLogger(name, AndroidLoggerType.NormalLogger);
		}
		catch (AndroidLoggerFactoryException ex)
		{			
		}			
		return loggerReturn;
	}
	
	/**
	 * Get the performance logger
	 * 
	 * @param name : The name of the logging class
	 * 
	 * @return instance of the logger
	 * 
	 */
	public static Logger getPerformanceLogger(String name)
	{
		Logger loggerReturn = null;
		
		try
		{
			loggerReturn = AndroidLoggerFactory.getLogger(name, AndroidLoggerType.PerformanceLogger);
		}
		catch (AndroidLoggerFactoryException ex)
		{
			
		}
		return loggerReturn;
	}
	 	
	/**
	 * Initialize the logger factory module
	 * 
	 * @param normalConsoleEnabledParam : True - console logging for normal logger will be enabled, false otherwise 
	 * @param normalFileEnabledParam : True - file logging for normal logger will be enabled, false otherwise 
	 * @param coreConsoleEnabledParam : True - console logging for core logger will be enabled, false otherwise 
	 * @param coreFileEnabledParam : True- file logging for core logger will be enabled, false otherwise 
	 * @param performanceConsoleEnabledParam : True - console logging for performance logger will be enabled, false otherwise 
	 * @param performanceFileEnabledParam : True - file logging for performance logger will be enabled, false otherwise
	 * @param logLevelNum : Log level passed to every created logger
	 * @param contextParam : Context of the Application 
	 */
	public static void initModule(boolean normalConsoleEnabledParam, boolean normalFileEnabledParam, boolean coreConsoleEnabledParam, boolean coreFileEnabledParam, boolean performanceConsoleEnabledParam, boolean performanceFileEnabledParam, 
			int logLevelNum, Context contextParam)
	{
		// store the parameters
		AndroidLoggerFactory.normalConsoleEnabled		= normalConsoleEnabledParam;
		AndroidLoggerFactory.normalFileEnabled 			= normalFileEnabledParam;
		AndroidLoggerFactory.coreConsoleEnabled			= coreConsoleEnabledParam;
		AndroidLoggerFactory.coreFileEnabled 			= coreFileEnabledParam;
		AndroidLoggerFactory.performanceConsoleEnabled	= performanceConsoleEnabledParam;
		AndroidLoggerFactory.performanceFileEnabled		= performanceFileEnabledParam;
		AndroidLoggerFactory.logLevel					= logLevelNum;
		AndroidLoggerFactory.context					= contextParam;
		
		// The fields above are already assigned when this throws, so a failed call still changes
		// what later getLogger calls return. Console-only output with a null context passes this
		// check, but getLogger then returns null for that type.
		if ((AndroidLoggerFactory.coreFileEnabled || AndroidLoggerFactory.normalFileEnabled || AndroidLoggerFactory.performanceFileEnabled) && (contextParam == null))
		{
			throw (new InvalidParameterException());
		}
	}
	
	/**
	 * Get the core logger
	 * 
	 * @param classtype : The type of the class
	 * 
	 * @return instance of the logger
	 * 
	 */
	public static Logger getCoreLogger(Class classtype)
	{
		Logger loggerReturn = null;
		
		try
		{
			// getSimpleName drops the package, so classes with the same simple name in different
			// packages get loggers with the same name. A null classtype raises
			// NullPointerException here, which the catch does not cover.
			loggerReturn = AndroidLoggerFactory.getLogger(classtype.getSimpleName(), AndroidLoggerType.CoreLogger);
		}
		catch (AndroidLoggerFactoryException ex)
		{			
		}			
		return loggerReturn;
	}

	
	/**
	 * Get the logger
	 * 
	 * @param classtype : The type of the class
	 * 
	 * @return instance of the logger
	 * 
	 */
	public static Logger getLogger(Class classtype)
	{
		Logger loggerReturn = null;
		
		try
		{
			loggerReturn = AndroidLoggerFactory.getLogger(classtype.getSimpleName(), AndroidLoggerType.NormalLogger);
		}
		catch (AndroidLoggerFactoryException ex)
		{			
		}			
		return loggerReturn;
	}
	
	/**
	 * Get the performance logger
	 * 
	 * @param classtype : The type of the class
	 * 
	 * @return instance of the logger
	 * 
	 */
	public static Logger getPerformanceLogger(Class classtype)
	{
		Logger loggerReturn = null;
		
		try
		{
			loggerReturn = AndroidLoggerFactory.getLogger(classtype.getSimpleName(), AndroidLoggerType.PerformanceLogger);
		}
		catch (AndroidLoggerFactoryException ex)
		{			
		}			
		
		return loggerReturn;
	}
		
	/**
	 * getLogger - Get the logger instance by using the name of logger
	 * 
	 * @param name : The name of the logging class
	 * @param logType : The logger type
	 * 
	 * @return instance of the logger if successful, otherwise null
	 * 
	 */
	public static Logger getLogger(String name, AndroidLoggerType logType)
	{
		Logger loggerReturn 			= discardLogger;
		
		// A null logType makes this switch throw NullPointerException. Each enabled type builds a
		// new EngineLogger on every call and nothing is cached, so repeated calls for one name
		// give distinct instances.
		switch (logType)
		{
			case NormalLogger:
				// see if discard logger is needed or not
				if ((AndroidLoggerFactory.normalConsoleEnabled == false) && (AndroidLoggerFactory.normalFileEnabled == false))
				{
					// no file, no console logging, dont need a real logger
					loggerReturn = AndroidLoggerFactory.discardLogger;
				}
				else if (AndroidLoggerFactory.context == null)
				{
					// context is missing, no logger can be created
					loggerReturn = null;
				}
				else
				{
					// The context check runs even when only console output is enabled, so a
					// console-only logger still needs a stored context.
					loggerReturn = new EngineLogger(logLevel, name, 
							AndroidLoggerFactory.normalConsoleEnabled, 
							AndroidLoggerFactory.normalFileEnabled,
							AndroidLoggerFactory.context);
				}				
				break;
				
			case PerformanceLogger:		
				// see if discard logger is needed or not
				if ((AndroidLoggerFactory.performanceConsoleEnabled == false) && (AndroidLoggerFactory.performanceFileEnabled == false))
				{
					// no file, no console logging, dont need a real logger
					loggerReturn = AndroidLoggerFactory.discardLogger;
				}
				else if (AndroidLoggerFactory.context == null)
				{
					// context is missing, no logger can be created
					loggerReturn = null;
				}				
				else
				{
					loggerReturn = new EngineLogger(logLevel, name, 
							AndroidLoggerFactory.performanceConsoleEnabled, 
							AndroidLoggerFactory.performanceFileEnabled,
							AndroidLoggerFactory.context);
				}				
				break;

			case CoreLogger:
				// see if discard logger is needed or not
				if ((AndroidLoggerFactory.coreConsoleEnabled == false) && (AndroidLoggerFactory.coreFileEnabled == false))
				{
					// no file, no console logging, dont need a real logger
					loggerReturn = AndroidLoggerFactory.discardLogger;
				}
				else if (AndroidLoggerFactory.context == null)
				{
					// context is missing, no logger can be created
					loggerReturn = null;
				}				
				else
				{
					loggerReturn = new EngineLogger(logLevel, name, 
							AndroidLoggerFactory.coreConsoleEnabled, 
							AndroidLoggerFactory.coreFileEnabled,
							AndroidLoggerFactory.context);
				}				
				break;

			default:
				// return previously initialized logger
				loggerReturn = AndroidLoggerFactory.discardLogger;
				break;
		}		
		return loggerReturn;
	}	
}
