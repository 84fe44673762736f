create table if not exists sm_paramverify (paramVerifyId int auto_increment primary key, paramVerifyCode varchar(255), paramVerifyName varchar(255), tenantCode varchar(255), dataState int default 0);
create table if not exists sm_secapi (secapiId int auto_increment primary key, secapiCode varchar(255), secapiName varchar(255), tenantCode varchar(255), dataState int default 0);
create table if not exists sm_seclist (seclistId int auto_increment primary key, seclistCode varchar(255), seclistName varchar(255), tenantCode varchar(255), dataState int default 0);
create table if not exists sm_secclog (secclogId int auto_increment primary key, secclogCode varchar(255), secclogName varchar(255), tenantCode varchar(255), dataState int default 0);
