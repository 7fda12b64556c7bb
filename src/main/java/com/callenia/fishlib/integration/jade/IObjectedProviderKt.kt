package com.callenia.fishlib.integration.jade
