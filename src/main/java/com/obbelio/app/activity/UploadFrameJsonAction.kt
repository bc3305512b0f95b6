package com.obbelio.app.activity
