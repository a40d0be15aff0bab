/*
 * Reads bearer tokens from the Authorization request header and builds header values from tokens.
 * getAccessToken rejects a missing or empty header, then removeBearerFromHeader requires exactly
 * "Bearer " followed by lowercase letters, digits or hyphens and returns only that token. Any
 * other form raises AuthenticationException.
 */
package com.jalbevo.teneo.commons.utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.AuthenticationException;
import javax.servlet.http.HttpServletRequest;

/**
 * "Static" class containing utility methods
 * for helping with writing servlets that expect an authorization header.
 */
public final class AuthorizationUtil {

  /**
   * Case-sensitive with a single space: "bearer ab1" or a token containing uppercase letters or
   * dots fails. Group 2 holds the token.
   */
  private static final Pattern AUTHORIZATION_HEADER_PATTERN =
      Pattern.compile("^(Bearer )([0-9a-z-]+)$");
  private static final String AUTHORIZATION_HEADER = "Authorization";
  private static final String BEARER = "Bearer ";

  private AuthorizationUtil() {
    //hide constructor
  }

  public static String getAccessToken(HttpServletRequest req) throws AuthenticationException {
    String hdr;
    if (isNullOrEmpty(hdr = req.getHeader(AUTHORIZATION_HEADER))) {
      throw new AuthenticationException("Missing or empty authorization header");
    } else {
      return removeBearerFromHeader(hdr);
    }
  }
  public static String removeBearerFromHeader(final String authHeaderValue) throws AuthenticationException {
    final Matcher matcher;
    // matches() covers the whole value, so a trailing space or newline is rejected.
    if (!(matcher = AUTHORIZATION_HEADER_PATTERN.matcher(authHeaderValue)).matches()) {
      throw new AuthenticationException("Authorization header value not valid: " + authHeaderValue);
    } else {
      return matcher.group(2);
    }
  }

  /**
   * Performs no checks; "ab-12" becomes "Bearer ab-12", which removeBearerFromHeader accepts back.
   */
  public static String addBearerToToken(final String accessToken) {
    return BEARER + accessToken;
  }

  private static boolean isNullOrEmpty(final String inputStr) {
    return inputStr == null || inputStr.isEmpty();
  }
}
