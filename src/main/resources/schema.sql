create table if not exists pif_sequence (seq_name varchar(64) primary key, seq_value int not null);
create table if not exists product_type (CATEGORYCODE int primary key, CATEGORYNAME varchar(255));
create table if not exists commodity_property (PROPERTYID int primary key, CATEGORYCODE int, PROPERTYNAME varchar(255));
create table if not exists commodity_property_dict (DICTID int primary key, PROPERTYID int, DICTNAME varchar(255));
create table if not exists commodity (commodityid int primary key, categorycode int, trademode varchar(8));
create table if not exists commodity_description (guid char(32) primary key, commodityid int, content varchar(4000));
create table if not exists commodity_property_val (commodityid int, propertytype int, propertyid int, propertyval varchar(255));
